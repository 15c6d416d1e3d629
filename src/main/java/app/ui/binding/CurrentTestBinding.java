package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.ui.widget.pager.NoTestPlaceholderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the embedded test card binding, the placeholder view, the progress bar and the testContainer
 * of the current-test screen.
 */
public final class CurrentTestBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final TestCardBinding currentTestCard;

    @NonNull
    public final NoTestPlaceholderView noTestPlaceholderView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout testContainer;

    /**
     * bind passes the root for both rootView and testContainer, so the two are expected to be the same
     * object.
     */
    public CurrentTestBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull TestCardBinding testCard,
            @NonNull NoTestPlaceholderView noTestPlaceholderView,
            @NonNull ProgressBar progressBar,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout container
            ) {
        this.rootView = rootView;
        this.currentTestCard = testCard;
        this.noTestPlaceholderView = noTestPlaceholderView;
        this.progressBar = progressBar;
        this.testContainer = container;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Bind a given view to a ViewBinding.
     * Note: This will not inject the given ViewBinding into the given View.
     *
     * @param rootView The view for which we want to find the contents.
     *
     * @return ViewBinding of the given View; throws NullPointerException if essential views are missing.
     */
    @NonNull
    public static CurrentTestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.currentTestView;
            View currentTestView = ViewBindings.findChildViewById(rootView, id);
            if (currentTestView == null) {
                break missingId;
            }

            // TestCardBinding.bind throws its own NullPointerException naming a missing view
            // inside the card. It also casts the card's root to ConstraintLayout. Failures there
            // surface before the placeholder and progress lookups run.
            TestCardBinding testCardBinding = TestCardBinding.bind(currentTestView);

            id = R.id.noTestPlaceholderView;
            NoTestPlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // This cast comes after every lookup, so a missing child is reported before a root of
            // the wrong type.
            androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            return new CurrentTestBinding(
                    (ConstraintLayout) rootView,
                    testCardBinding,
                    placeholder,
                    progress,
                    container
            );
        }
        // Reached when a required child view is missing; reports its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
