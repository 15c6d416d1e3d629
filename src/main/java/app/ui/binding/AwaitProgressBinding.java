/*
 * Gives typed access to a ConstraintLayout screen with eight required children: three images, a
 * progress bar and four text views. It shares the ids ivAwaitHelpIcon, progress, tvAwaitHelp and
 * tvProgressMessage with AwaitHelpBinding, so the same kinds of views can be read from either
 * layout. bind searches the descendants of the given root in declaration order. On the first
 * absent id it leaves the labelled block and throws; otherwise it returns a binding whose getRoot
 * is that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blackburst.WielkiTestTVP.R;

public final class AwaitProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAwaitHelpIcon;

  /**
   * prizeImage is filled from ivPrizeImage and sponsorLogo from ivSponsorLogo; these field names
   * drop the prefix their ids carry.
   */
  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final ImageView sponsorLogo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView awaitHelp;

  @NonNull
  public final TextView tvProgressMessage;

  /**
   * testTitle comes from tvTestTitle, while tvTitleLabel keeps its id as its name.
   */
  @NonNull
  public final TextView testTitle;

  @NonNull
  public final TextView tvTitleLabel;

  public AwaitProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAwaitHelpIcon, @NonNull ImageView ivPrizeImage,
      @NonNull ImageView ivSponsorLogo, @NonNull ProgressBar progress,
      @NonNull TextView tvAwaitHelp, @NonNull TextView tvProgressMessage,
      @NonNull TextView tvTestTitle, @NonNull TextView tvTitleLabel) {
    this.rootView = rootView;
    this.ivAwaitHelpIcon = ivAwaitHelpIcon;
    this.prizeImage = ivPrizeImage;
    this.sponsorLogo = ivSponsorLogo;
    this.progress = progress;
    this.awaitHelp = tvAwaitHelp;
    this.tvProgressMessage = tvProgressMessage;
    this.testTitle = tvTestTitle;
    this.tvTitleLabel = tvTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwaitProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id looked up last.
    int id;
    // With eight lookups in a fixed order, a root that lacks both ivSponsorLogo and tvTitleLabel
    // reports only ivSponsorLogo, the third id tried; the later ids are never searched.
    missingId: {
      id = R.id.ivAwaitHelpIcon;
      ImageView ivAwaitHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAwaitHelpIcon == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAwaitHelp;
      TextView tvAwaitHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvAwaitHelp == null) {
        break missingId;
      }

      id = R.id.tvProgressMessage;
      TextView tvProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMessage == null) {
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

      // The arguments must follow the constructor's order exactly: several share a type, so
      // swapping tvTestTitle and tvTitleLabel, for example, would still compile but bind the wrong
      // views.
      return new AwaitProgressBinding((ConstraintLayout) rootView, ivAwaitHelpIcon, ivPrizeImage,
          ivSponsorLogo, progress, tvAwaitHelp, tvProgressMessage, tvTestTitle, tvTitleLabel);
    }
    // The message names the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
