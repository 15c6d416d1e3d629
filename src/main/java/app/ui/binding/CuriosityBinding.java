package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.i_curiosity
 */
public final class CuriosityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cardContent;

    @NonNull
    public final CardView curiosityCard;

    @NonNull
    public final ImageView curiosityImage;

    @NonNull
    public final TextView curiosityQuestion;

    @NonNull
    public final TextView curiosityText;

    /**
     * rootView and cardContent are both ConstraintLayouts, and curiosityQuestion and curiosityText
     * are both TextViews. Swapped arguments compile silently and bind the wrong view, so keep this
     * order at every call site.
     */
    public CuriosityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardContent,
            @NonNull CardView curiosityCard,
            @NonNull ImageView curiosityImage,
            @NonNull TextView curiosityQuestion,
            @NonNull TextView curiosityText
    ) {
        this.rootView = rootView;
        this.cardContent = cardContent;
        this.curiosityCard = curiosityCard;
        this.curiosityImage = curiosityImage;
        this.curiosityQuestion = curiosityQuestion;
        this.curiosityText = curiosityText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a CuriosityBinding, optionally adding it to a ViewGroup.
     *
     * @param inflater The LayoutInflater to inflate the ViewBinding with.
     * @param parent The parent in which to inject the ViewBinding.
     * @param attach The boolean to define whether or not to inject the ViewBinding into the parent view group.
     *
     * @return The ViewBinding with the layout contents and potentially injected into the parent viewgroup.
     */
    @NonNull
    public static CuriosityBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attach) {
        // Inflating with attach false still lets a non-null parent supply the root's layout
        // params. It also keeps the returned view the layout's own root rather than the parent,
        // which bind relies on.
        View view = inflater.inflate(R.layout.i_curiosity, parent, false);

        // parent is @Nullable, but attach true with a null parent throws NullPointerException at
        // this call.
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
    public static CuriosityBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress. The exception below therefore names the first of
        // the five children found missing, in the order used here.
        int id;
        missingId: {
            id = R.id.cardContent;
            ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
            if (cardContent == null) {
                break missingId;
            }

            id = R.id.cvCuriosityContent;
            CardView curiosityCard = ViewBindings.findChildViewById(rootView, id);
            if (curiosityCard == null) {
                break missingId;
            }

            id = R.id.ivCuriosityImage;
            ImageView curiosityImage = ViewBindings.findChildViewById(rootView, id);
            if (curiosityImage == null) {
                break missingId;
            }

            id = R.id.tvCuriosityQuestion;
            TextView curiosityQuestion = ViewBindings.findChildViewById(rootView, id);
            if (curiosityQuestion == null) {
                break missingId;
            }

            id = R.id.tvCuriosityText;
            TextView curiosityText = ViewBindings.findChildViewById(rootView, id);
            if (curiosityText == null) {
                break missingId;
            }

            // rootView is cast only after all five children are found. A missing child is reported
            // as NullPointerException before a wrong root type shows up as ClassCastException.
            return new CuriosityBinding(
                    (ConstraintLayout) rootView,
                    cardContent,
                    curiosityCard,
                    curiosityImage,
                    curiosityQuestion,
                    curiosityText
            );
        }
        // Reached when a required child view is missing; reports its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
