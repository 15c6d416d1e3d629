package app.test.ui;

import com.zalsavan.wielkietesty.ui.main.MainPageFragment;

import app.navigation.ActivityNavigator;

import app.presenter.SettingsPresenter;

import app.quiz.viewmodel.ViewModelFactory;

/**
 * Direct field setters for MainPageFragment. The fields they write must stay non-private.
 */
public abstract class MainPageFragmentMembersInjector {
    /**
     * The presenter is stored in the audienceAnalytics field.
     */
    public static void injectPresenter(MainPageFragment instance, SettingsPresenter presenter) {
        instance.audienceAnalytics = presenter;
    }

    public static void injectNavigator(MainPageFragment instance, ActivityNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(MainPageFragment instance, ViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }
}
