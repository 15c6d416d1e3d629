/*
 * Static setters for the navigator, regulation provider and view model factory of
 * UserDataSettingsFragment. The RegulationProvider goes into a field named userDataFormProvider,
 * and RegulationProviderFactory supplies that type from CoreModule.
 */
package app.settings;

import app.navigation.ActivityNavigator;

import app.quiz.viewmodel.ViewModelFactory;

import app.regulation.RegulationProvider;

/**
 * Field setters for UserDataSettingsFragment; each assignment overwrites any earlier value, null
 * included.
 */
public abstract class UserDataSettingsFragmentPropertyInjector {

    public static void injectNavigator(UserDataSettingsFragment instance, ActivityNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectUserDataFormProvider(UserDataSettingsFragment instance, RegulationProvider userDataFormProvider) {
        instance.userDataFormProvider = userDataFormProvider;
    }

    /**
     * The same ViewModelFactory type, which resolves providers by exact class.
     */
    public static void injectViewModelFactory(UserDataSettingsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
