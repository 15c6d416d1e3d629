/*
 * Stores the ViewModelFactory that RoundSummaryFragment.onCreate uses to obtain its view model.
 */
package app.ui.summary;

import app.quiz.viewmodel.ViewModelFactory;

public abstract class RoundSummaryInjection {

    public static void injectViewModelFactory(RoundSummaryFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
