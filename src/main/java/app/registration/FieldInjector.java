/*
 * Static setters that write each dependency straight into one of InitialUserDataFragment's public
 * fields, a single assignment each with no checks, so injection code outside the fragment can fill
 * them.
 */
package app.registration;

import app.navigation.ActivityNavigator;
import app.regulation.RegulationProvider;
import app.settings.SettingsRepository;

public abstract class FieldInjector {
    public static void setFormProvider(InitialUserDataFragment fragment, RegulationProvider provider) {
        fragment.formProvider = provider;
    }

    public static void setNavigator(InitialUserDataFragment fragment, ActivityNavigator navigator) {
        fragment.navigator = navigator;
    }

    public static void setUserSession(InitialUserDataFragment fragment, SettingsRepository session) {
        fragment.userSession = session;
    }
}
