/*
 * Binds a list screen made of a ConstraintLayout root and one RecyclerView; bind finds the list by
 * ID and throws naming that ID if it is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoundSummaryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Named roundSummaryList here but looked up by the ID rvRoundSummary.
   */
  @NonNull
  public final RecyclerView roundSummaryList;

  public RoundSummaryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRoundSummary) {
    this.rootView = rootView;
    this.roundSummaryList = rvRoundSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundSummaryListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rvRoundSummary;
      RecyclerView rvRoundSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvRoundSummary == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException even
      // when the list was found.
      return new RoundSummaryListBinding((ConstraintLayout) rootView, rvRoundSummary);
    }
    // Only one lookup exists, so a failure always names rvRoundSummary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
