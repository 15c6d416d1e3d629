/*
 * Gives typed access to a ConstraintLayout screen with a ViewPager, a CirclePageIndicator, a
 * progress bar and a text view. bind takes the root itself as the content field and then finds the
 * other four children by id, throwing a NullPointerException on the first one absent. After bind,
 * rootView and content refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.ui.widget.pager.CirclePageIndicator;

public final class PagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind sets this from the root itself, not by id lookup, so content == rootView for every
   * binding that bind creates; a direct constructor call could pass a different view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CirclePageIndicator pagerIndicator;

  @NonNull
  public final ProgressBar progress;

  /**
   * Filled from the id tvRoundWaitingText.
   */
  @NonNull
  public final TextView waitingText;

  @NonNull
  public final ViewPager viewPager;

  public PagerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull CirclePageIndicator pagerIndicator, @NonNull ProgressBar progress,
      @NonNull TextView tvRoundWaitingText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.pagerIndicator = pagerIndicator;
    this.progress = progress;
    this.waitingText = tvRoundWaitingText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id looked up last.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view error. The cast is needed because
      // findChildViewById searches only below the root and could never return the root itself.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.pagerIndicator;
      // The view under pagerIndicator must be a CirclePageIndicator or a subclass of it; any other
      // class fails the implicit cast of the generic result.
      CirclePageIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvRoundWaitingText;
      TextView tvRoundWaitingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundWaitingText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Here the root argument and content are the same view, cast twice.
      return new PagerBinding((ConstraintLayout) rootView, content, pagerIndicator, progress,
          tvRoundWaitingText, viewPager);
    }
    // The message names the id in use when the block was left, for instance one ending in
    // ":id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
