package app.settings;

import app.navigation.ActivityNavigator;

import app.quiz.viewmodel.ViewModelFactory;

import app.regulation.RegulationProvider;

/**
 * Field setters for UserDataSettingsFragment; each assignment overwrites any earlier value, null
 * included.
 */
public abstract class UserDataSettingsFragmentPropertyInjector {

    public static void injectNavigator(UserDataSettingsFragment instance, ActivityNavigator dependency) {
        instance.navigator = dependency;
    }

    public static void injectUserDataFormProvider(UserDataSettingsFragment instance, RegulationProvider dependency) {
        // The RegulationProvider is stored in the field named userDataFormProvider.
        instance.userDataFormProvider = dependency;
    }

    public static void injectViewModelFactory(UserDataSettingsFragment instance, ViewModelFactory dependency) {
        instance.viewModelFactory = dependency;
    }

}
