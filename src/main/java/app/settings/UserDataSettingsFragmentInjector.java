package app.settings;

/**
 * InjectableFragmentWithInjector casts its generated component to this type.
 */
public interface FragmentInjector {
    void injectInto(UserDataSettingsFragment fragment);
}
