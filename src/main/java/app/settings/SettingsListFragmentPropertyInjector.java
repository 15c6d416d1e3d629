package app.settings;

import app.navigation.ActivityNavigator;

import app.quiz.viewmodel.ViewModelFactory;

/**
 * Static field setters for SettingsListFragment; each overwrites the field, null included.
 */
public abstract class SettingsListFragmentPropertyInjector {

    public static void injectNavigator(SettingsListFragment instance, ActivityNavigator dependency) {
        instance.navigator = dependency;
    }

    public static void injectViewModelFactory(SettingsListFragment instance, ViewModelFactory dependency) {
        instance.viewModelFactory = dependency;
    }

}
