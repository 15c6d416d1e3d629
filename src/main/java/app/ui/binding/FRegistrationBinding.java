/*
 * Binds the sign-in layout's views to typed fields. bind looks up each required child by id in a
 * fixed order and binds the included form through RegistrationFormBinding. It then either returns
 * a binding or throws an exception naming the first id it could not find. The root view fills two
 * fields, rootView and container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The live test sign-in screen (f_registration). Holds its views, found once at bind time so
 * callers need no further id searches. Each field keeps the object found then and is never looked up again.
 */
public final class FRegistrationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A binding for the included form rather than a view, so the form's own views are reached
     * through it.
     */
    @NonNull
    public final RegistrationFormBinding scrollView;

    @NonNull
    public final Guideline guideline;

    /**
     * The same object as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView formBackground;

    /**
     * Separate from toolbar, since bind looks both up directly under the root.
     */
    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView messageView;

    /**
     * Several parameters share a type (two ConstraintLayouts, two TextViews). A swapped pair of
     * arguments still compiles and binds the wrong view, so keep every call site in this exact
     * order.
     */
    public FRegistrationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline,
            @NonNull ImageView formBackground,
            @NonNull ConstraintLayout container,
            @NonNull RegistrationFormBinding scrollView,
            @NonNull androidx.appcompat.widget.Toolbar toolbar,
            @NonNull TextView toolbarTitle,
            @NonNull TextView messageView
            ) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.formBackground = formBackground;
        this.container = container;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout given as rootView, which is also held in container.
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
    public static FRegistrationBinding bind(@NonNull View rootView) {
        // id always holds the most recent lookup. When the block is left early, the exception
        // below therefore names the first missing view in the order used here.
        int id;
        missingId: {
            id = R.id.guideline;
            // findChildViewById searches only the root's descendants, so a null result means the
            // layout lacks this id.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.registrationFormBackground;
            ImageView formBackground = ViewBindings.findChildViewById(rootView, id);
            if (formBackground == null) {
                break missingId;
            }

            // container is the root itself, not a child. This cast runs before the scroll view,
            // toolbar and message lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException before any of those can be reported missing.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.scrollView;
            View scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Runs before the toolbar lookup, so any exception from the nested bind is raised
            // before this method checks the later ids.
            RegistrationFormBinding scrollBinding = RegistrationFormBinding.bind(scrollView);

            // For example, a layout without a toolbar leaves id as R.id.toolbar, and the exception
            // message then ends with its resource name in package:id/toolbar form.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tvRegistrationFormMessage;
            // This is the last required view, so reaching the constructor call means every lookup
            // found its view.
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // The root cast here is the same object already cast for container, so it cannot fail
            // at this point.
            return new FRegistrationBinding(
                    (ConstraintLayout) rootView,
                    guideline,
                    formBackground,
                    container,
                    scrollBinding,
                    toolbar,
                    toolbarTitle,
                    message
            );
        }

        // Reached when a required child view is missing; reports its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
