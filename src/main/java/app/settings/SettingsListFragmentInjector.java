package app.settings;

/**
 * InjectableFragment casts its generated component to this type.
 */
public interface ActivityInjector {
    void injectInto(SettingsListFragment fragment);
}
