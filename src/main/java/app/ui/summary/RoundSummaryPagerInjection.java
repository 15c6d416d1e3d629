/*
 * Stores the ViewModelFactory that RoundSummaryPagerFragment.onCreate uses to obtain its view
 * model.
 */
package app.ui.summary;

import app.quiz.viewmodel.ViewModelFactory;

public abstract class RoundSummaryPagerInjection {

    public static void injectViewModelFactory(RoundSummaryPagerFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
