package app.settings;

/**
 * What the settings activity offers its fragments.
 */
public interface SettingsView {

    void openUserDataSettings();

    void showNotificationsInfo();

    void openSettingsList();

    void navigateBack();
}
