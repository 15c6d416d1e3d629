/*
 * Contract the activity's generated component is cast to when injecting a SettingsActivity.
 */
package app.settings;

import com.zalsavan.wielkietesty.ui.settings.SettingsActivity;

public interface SettingsActivityInjector {
    void inject(SettingsActivity activity);
}
