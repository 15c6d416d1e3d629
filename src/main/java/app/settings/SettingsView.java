package app.settings;

/**
 * Implementers must supply all three callbacks; none has a default.
 */
public interface SettingsView {

    void onStart2();

    void onStop2();

    void onDestroy2();
}
