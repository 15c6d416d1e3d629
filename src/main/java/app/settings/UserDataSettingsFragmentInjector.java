/*
 * Counterpart of UserDataSettingsFragmentPropertyInjector, which sets the same fragment's fields.
 */
package app.settings;

/**
 * InjectableFragmentWithInjector casts its generated component to this type.
 */
public interface UserDataSettingsFragmentInjector {
    void injectInto(UserDataSettingsFragment fragment);
}
