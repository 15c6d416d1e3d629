/*
 * Setters for the navigator and the view model factory of SettingsListFragment; the factory is the
 * ViewModelFactory that maps view model classes to providers.
 */
package app.settings;

import app.navigation.ActivityNavigator;

import app.quiz.viewmodel.ViewModelFactory;

/**
 * Static field setters for SettingsListFragment; each overwrites the field, null included.
 */
public abstract class SettingsListFragmentPropertyInjector {

    public static void injectNavigator(SettingsListFragment instance, ActivityNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(SettingsListFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
