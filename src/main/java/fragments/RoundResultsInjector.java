/*
 * Assigns a ViewModelFactory straight into a RoundResultsFragment's field, which
 * getViewModelFactory later reads.
 */
package fragments;

import app.quiz.viewmodel.ViewModelFactory;

public abstract class RoundResultsInjector {
    public static void injectViewModelFactory(final RoundResultsFragment instance, final ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
