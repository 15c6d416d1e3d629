/*
 * Exposes the round summary screen's back arrow, back label, tab strip and view pager as typed
 * fields. Only bind is offered, so the caller inflates the layout itself and passes in its root.
 * bind finds the four children by id, stops at the first absent one and throws with its resource
 * name. A successful bind returns a binding whose getRoot gives the same root view back, typed as
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.blackburst.WielkiTestTVP.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the round summary screen: a back arrow and label, the tab strip and the
 * pager. The root must be a ConstraintLayout.
 */
public final class RoundSummaryTabsBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can return it without another lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ViewPager vpRoundSummary;

  public RoundSummaryTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrowBack,
      @NonNull TabLayout tlTabs, @NonNull TextView tvBack, @NonNull ViewPager vpRoundSummary) {
    this.rootView = rootView;
    this.ivArrowBack = ivArrowBack;
    this.tlTabs = tlTabs;
    this.tvBack = tvBack;
    this.vpRoundSummary = vpRoundSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the four children in field order and names only the first one missing.
   */
  @NonNull
  public static RoundSummaryTabsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break leaves id on the lookup that failed. With both tlTabs and vpRoundSummary absent,
    // only tlTabs is reported, because it is checked first.
    missingId: {
      id = R.id.ivArrowBack;
      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.tlTabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.vpRoundSummary;
      ViewPager vpRoundSummary = ViewBindings.findChildViewById(rootView, id);
      if (vpRoundSummary == null) {
        break missingId;
      }

      // The cast runs only once all four children are found. Another root type throws
      // ClassCastException.
      return new RoundSummaryTabsBinding((ConstraintLayout) rootView, ivArrowBack, tlTabs, tvBack,
          vpRoundSummary);
    }
    // getResourceName resolves the failed id to its name, so the exception tells which child the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
