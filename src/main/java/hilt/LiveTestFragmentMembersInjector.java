/*
 * Static setters, one per injected member, that each store the given reference directly in a field
 * of the RegistrationFragment without any check.
 */
package hilt;

import app.navigation.ActivityNavigator;
import app.quiz.viewmodel.ViewModelFactory;
import app.regulation.RegulationProvider;
import com.zalsavan.wielkietesty.ui.livetest.RegistrationFragment;
import app.presenter.AudienceAnalytics;

/**
 * Assigns single members of RegistrationFragment.
 */
public abstract class LiveTestFragmentMembersInjector {

    public static void injectViewModelFactory(final RegistrationFragment instance, final ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * The RegulationProvider lands in the field named userDataFormProvider, so the name and the
     * type differ.
     */
    public static void injectUserDataFormProvider(final RegistrationFragment instance, final RegulationProvider provider) {
        instance.userDataFormProvider = provider;
    }

    public static void injectNavigator(final RegistrationFragment instance, final ActivityNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectAudienceAnalytics(final RegistrationFragment instance, final AudienceAnalytics analytics) {
        instance.audienceAnalytics = analytics;
    }
}
