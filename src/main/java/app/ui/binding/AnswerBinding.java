package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.i_answer
 */
public final class AnswerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView answerLabel;

    @NonNull
    public final TextView answerText;

    public AnswerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView answerLabel,
            @NonNull TextView answerText
           ) {
        this.rootView = rootView;
        this.answerLabel = answerLabel;
        this.answerText = answerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an AnswerBinding, optionally adding it to a ViewGroup.
     *
     * @param inflater The LayoutInflater to inflate the ViewBinding with.
     * @param parent The parent in which to inject the ViewBinding.
     * @param attach The boolean to define whether or not to inject the ViewBinding into the parent view group.
     *
     * @return The ViewBinding with the layout contents and potentially injected into the parent viewgroup.
     */
    @NonNull
    public static AnswerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attach) {
        // Inflating with attach false still lets a non-null parent supply the root's layout
        // params. It also makes inflate return the layout's own root rather than the parent, which
        // is what bind needs; the view is added separately below.
        View view = inflater.inflate(R.layout.i_answer, parent, false);

        // parent is @Nullable, but attach true with a null parent throws NullPointerException
        // here.
        if (attach) {
            parent.addView(view);
        }

        return bind(view);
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
    public static AnswerBinding bind(@NonNull View rootView) {
        // id keeps the last attempted lookup, so the exception names whichever of the two text
        // views was missing first.
        int id;
        missingId: {
            id = R.id.tvAnswerLabel;
            TextView answerLabel = ViewBindings.findChildViewById(rootView, id);
            if (answerLabel == null) {
                break missingId;
            }

            id = R.id.tvAnswerText;
            TextView answerText = ViewBindings.findChildViewById(rootView, id);
            if (answerText == null) {
                break missingId;
            }

            // Both children are TextViews, so swapping answerLabel and answerText compiles and
            // binds them the wrong way round.
            return new AnswerBinding((ConstraintLayout) rootView, answerLabel, answerText);
        }
        // Reached when a required child view is missing; reports its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
