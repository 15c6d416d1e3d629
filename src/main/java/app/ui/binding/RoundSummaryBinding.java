/*
 * Gives typed access to a ConstraintLayout screen with an arrow image, a text view and a
 * RecyclerView list. bind finds the three children by id in order and throws a
 * NullPointerException naming the first one absent. Otherwise it casts the root and builds the
 * binding, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blackburst.WielkiTestTVP.R;

public final class RoundSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowBack;

  /**
   * roundSummaryList is filled from the id rvRoundSummary and backLabel from tvBack.
   */
  @NonNull
  public final RecyclerView roundSummaryList;

  @NonNull
  public final TextView backLabel;

  public RoundSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrowBack,
      @NonNull RecyclerView rvRoundSummary, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.ivArrowBack = ivArrowBack;
    this.roundSummaryList = rvRoundSummary;
    this.backLabel = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id looked up last.
    int id;
    missingId: {
      // ivArrowBack and tvBack are separate views, so a click listener set on one does not fire
      // for taps on the other.
      id = R.id.ivArrowBack;
      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.rvRoundSummary;
      RecyclerView rvRoundSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvRoundSummary == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast runs after all three lookups, so a root of another type throws ClassCastException
      // only once every child has been found.
      return new RoundSummaryBinding((ConstraintLayout) rootView, ivArrowBack, rvRoundSummary,
          tvBack);
    }
    // The message names the id whose lookup returned null, for example one ending in
    // ":id/rvRoundSummary".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
