/*
 * Static setters, one per dependency, that assign MainPageFragment's fields directly. Each call
 * overwrites the field with its argument, null included.
 */
package app.test.ui;

import com.zalsavan.wielkietesty.ui.main.MainPageFragment;

import app.navigation.ActivityNavigator;

import app.presenter.AudienceAnalytics;

import app.quiz.viewmodel.ViewModelFactory;

/**
 * Direct field setters for MainPageFragment. The fields they write must stay non-private.
 */
public abstract class MainPageFragmentMembersInjector {
    /**
     * Stored in the audienceAnalytics field.
     */
    public static void injectAudienceAnalytics(MainPageFragment instance, AudienceAnalytics audienceAnalytics) {
        instance.audienceAnalytics = audienceAnalytics;
    }

    public static void injectNavigator(MainPageFragment instance, ActivityNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(MainPageFragment instance, ViewModelFactory factory) {
        // Code that builds view models from viewModelFactory must run after this assignment,
        // because the field holds nothing usable before it.
        instance.viewModelFactory = factory;
    }
}
