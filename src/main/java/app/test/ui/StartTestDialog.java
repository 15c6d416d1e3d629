/*
 * Shows a yes/no alert, and each button calls openLiveTest with its answer. That method takes the
 * selected test from the LiveTestViewModel shared with the host activity and passes both values to
 * the navigator.
 */
package app.test.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import app.navigation.ActivityNavigator;
import app.quiz.viewmodel.LiveTestViewModel;
import app.quiz.viewmodel.ViewModelFactory;

import com.blackburst.WielkiTestTVP.R;

/**
 * Asks whether the user plays in the competition, then opens the live test selected on the main
 * page with that choice.
 */
public final class StartTestDialog extends DialogBaseFragment {
    public static final Companion Companion = new Companion();
    /**
     * Must be set from outside before a button is pressed, because openLiveTest calls it without a
     * null check.
     */
    public ActivityNavigator navigator;
    /**
     * Given to ViewModelProviders, which fetches the activity's existing LiveTestViewModel or
     * builds one with this factory.
     */
    public ViewModelFactory viewModelFactory;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.message_participate_in_competition)
                .setPositiveButton(R.string.yes, (dialog, which) -> openLiveTest(true))
                .setNegativeButton(R.string.no, (dialog, which) -> openLiveTest(false))
                .create();
    }

    public final void openLiveTest(boolean participate) {
        // The host activity's view model, the one the main page loaded the closest test into.
        LiveTestViewModel viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(LiveTestViewModel.class);
        navigator.openLiveTest(participate, viewModel.getSelectedTest());
    }

    public static final class Companion {
        /**
         * Stores no arguments, because the choice comes from the button pressed.
         */
        public final StartTestDialog newInstance() {
            return new StartTestDialog();
        }
    }
}
