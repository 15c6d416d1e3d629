package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Wraps a FrameLayout root around the user data form's scroll view.
 */
public final class ScrollContainerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RegistrationFormBinding scrollBinding;

    public ScrollContainerBinding(
            @NonNull FrameLayout rootView,
            @NonNull RegistrationFormBinding scrollBinding
    ) {
        this.rootView = rootView;
        this.scrollBinding = scrollBinding;
    }

    @NonNull
    public FrameLayout getRoot() {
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
    public static ScrollContainerBinding bind(@NonNull View rootView) {
        View scrollContainerView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
        if (scrollContainerView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.scrollView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        RegistrationFormBinding scrollBinding = RegistrationFormBinding.bind(scrollContainerView);

        // The cast comes after the lookup and RegistrationFormBinding.bind. A missing scroll view is
        // reported first; a root that is not a FrameLayout then throws ClassCastException.
        return new ScrollContainerBinding((FrameLayout) rootView, scrollBinding);
    }
}
