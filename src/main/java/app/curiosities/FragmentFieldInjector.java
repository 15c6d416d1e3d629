/*
 * Sets the fragment's viewModelFactory field directly, after which getViewModelFactory returns it
 * instead of throwing.
 */
package app.curiosities;

import app.quiz.viewmodel.ViewModelFactory;

public abstract class FragmentFieldInjector {
    public static void injectViewModelFactory(CuriositiesFragment curiositiesFragment, ViewModelFactory viewModelFactory) {
        curiositiesFragment.viewModelFactory = viewModelFactory;
    }
}
