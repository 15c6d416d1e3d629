package app.registration;

/**
 * InjectableFragment casts its d() result to this to inject itself.
 */
public interface FragmentInjector {
    void inject(InitialUserDataFragment fragment);
}
