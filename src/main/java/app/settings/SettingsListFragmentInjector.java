/*
 * Counterpart of SettingsListFragmentPropertyInjector, which holds the field setters for the same
 * fragment.
 */
package app.settings;

/**
 * InjectableFragment casts its generated component to this type.
 */
public interface SettingsListFragmentInjector {
    void injectInto(SettingsListFragment fragment);
}
