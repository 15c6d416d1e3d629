package app.registration;

/**
 * InjectableFragment casts its generatedComponent() result to this to inject itself.
 */
public interface FragmentInjector {
    void inject(InitialUserDataFragment fragment);
}
