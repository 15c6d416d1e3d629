/*
 * Collects the views of a test card from an inflated root: the play button, the card container,
 * the background, prize and sponsor images, and two text views. bind checks seven child ids in
 * order and either builds the holder or throws NullPointerException naming the first missing one.
 * CurrentTestBinding.bind calls it on its currentTestView child, so a missing card view also
 * surfaces from that outer bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TestCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView testTitle;

    @NonNull
    public final ImageView prizeImage;

    @NonNull
    public final ImageView cardBackground;

    @NonNull
    public final CardView testCard;

    @NonNull
    public final Button playButton;

    @NonNull
    public final ImageView sponsorLogo;

    @NonNull
    public final TextView titleLabel;

    /**
     * The argument order is button, card, then images and texts sorted by id, unlike the field
     * order. bind must match it, because the three ImageView and two TextView parameters would
     * accept each other's views without a compile error.
     */
    public TestCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button playButton,
            @NonNull CardView testCard,
            @NonNull ImageView cardBackground,
            @NonNull ImageView prizeImage,
            @NonNull ImageView sponsorLogo,
            @NonNull TextView testTitle,
            @NonNull TextView titleLabel
            ) {
        this.rootView = rootView;
        this.testTitle = testTitle;
        this.prizeImage = prizeImage;
        this.cardBackground = cardBackground;
        this.testCard = testCard;
        this.playButton = playButton;
        this.sponsorLogo = sponsorLogo;
        this.titleLabel = titleLabel;
    }

    @Override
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
    public static TestCardBinding bind(@NonNull View rootView) {
        // Each step stores the id before its lookup, so after a break the id left here is that of
        // the first absent child. With btnPlay present but cvTestCard missing, the exception
        // reports R.id.cvTestCard's resource name, and the later ids are never looked up.
        int id;
        missingId: {
            id = R.id.btnPlay;
            Button btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.cvTestCard;
            CardView cvTestCard = ViewBindings.findChildViewById(rootView, id);
            if (cvTestCard == null) {
                break missingId;
            }

            id = R.id.ivCardBackground;
            // The result of findChildViewById is cast to ImageView on assignment, so a view of
            // another class under this id fails with ClassCastException before the null check.
            ImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.ivPrizeImage;
            ImageView ivPrizeImage = ViewBindings.findChildViewById(rootView, id);
            if (ivPrizeImage == null) {
                break missingId;
            }

            id = R.id.ivSponsorLogo;
            ImageView ivSponsorLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSponsorLogo == null) {
                break missingId;
            }

            id = R.id.tvTestTitle;
            TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTestTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleLabel;
            TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLabel == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only once all seven lookups succeed, so a
            // missing child is always reported first.
            return new TestCardBinding(
                    (ConstraintLayout) rootView,
                    btnPlay,
                    cvTestCard,
                    ivCardBackground,
                    ivPrizeImage,
                    ivSponsorLogo,
                    tvTestTitle,
                    tvTitleLabel
            );
        }
        // Reached when a required child view is missing; reports its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
