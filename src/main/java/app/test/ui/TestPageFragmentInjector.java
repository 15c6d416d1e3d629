/*
 * Static setters that fill TestPageFragment's navigator and viewModelFactory fields; both must run
 * before the matching getters are used, which otherwise throw.
 */
package app.test.ui;

import app.navigation.ActivityNavigator;

import app.quiz.viewmodel.ViewModelFactory;

public abstract class TestPageFragmentInjector {
    public static void injectNavigator(TestPageFragment instance, ActivityNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(TestPageFragment instance, ViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }
}
