/*
 * Binds the test summary screen: a NestedScrollView root containing a card view, a circular result
 * view, several text views, share and user-answers buttons, a back control and two barrier views.
 * bind looks up all twelve children by ID in a fixed order and builds an instance only when each
 * is found. The first missing one is reported by its resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.ui.widget.CircularResultView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TestSummaryBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * btnBack is typed as TextView, not Button, so the view under this ID only needs to be a
   * TextView. Its class must still match, or the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView btnBack;

  /**
   * Both barriers are held as plain View, so any view class under these IDs passes the lookup.
   */
  @NonNull
  public final View btnBarrierBottom;

  @NonNull
  public final View btnBarrierTop;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnUserAnswers;

  @NonNull
  public final CardView cvTestSummaryCard;

  @NonNull
  public final CircularResultView resultProgress;

  @NonNull
  public final TextView tvDrawDescription;

  @NonNull
  public final TextView tvLabelWinDescription;

  @NonNull
  public final TextView tvLabelYourResult;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTestSummary;

  /**
   * Keeps all thirteen references as given. Six parameters share the TextView type, so an argument
   * swapped in bind would still compile and bind the wrong text.
   */
  public TestSummaryBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnBack,
      @NonNull View btnBarrierBottom, @NonNull View btnBarrierTop, @NonNull Button btnShare,
      @NonNull Button btnUserAnswers, @NonNull CardView cvTestSummaryCard,
      @NonNull CircularResultView resultProgress, @NonNull TextView tvDrawDescription,
      @NonNull TextView tvLabelWinDescription, @NonNull TextView tvLabelYourResult,
      @NonNull TextView tvResult, @NonNull TextView tvTestSummary) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBarrierBottom = btnBarrierBottom;
    this.btnBarrierTop = btnBarrierTop;
    this.btnShare = btnShare;
    this.btnUserAnswers = btnUserAnswers;
    this.cvTestSummaryCard = cvTestSummaryCard;
    this.resultProgress = resultProgress;
    this.tvDrawDescription = tvDrawDescription;
    this.tvLabelWinDescription = tvLabelWinDescription;
    this.tvLabelYourResult = tvLabelYourResult;
    this.tvResult = tvResult;
    this.tvTestSummary = tvTestSummary;
  }

  /**
   * Returns the NestedScrollView itself, so callers can scroll it without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TestSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this order and stop at the first failure. If btnShare and tvResult are both
    // absent, id still holds btnShare when the block is left, and tvResult is never looked up.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBarrierBottom;
      View btnBarrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBarrierBottom == null) {
        break missingId;
      }

      id = R.id.btnBarrierTop;
      View btnBarrierTop = ViewBindings.findChildViewById(rootView, id);
      if (btnBarrierTop == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnUserAnswers;
      Button btnUserAnswers = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAnswers == null) {
        break missingId;
      }

      id = R.id.cvTestSummaryCard;
      CardView cvTestSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (cvTestSummaryCard == null) {
        break missingId;
      }

      id = R.id.resultProgress;
      CircularResultView resultProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultProgress == null) {
        break missingId;
      }

      id = R.id.tvDrawDescription;
      TextView tvDrawDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawDescription == null) {
        break missingId;
      }

      id = R.id.tvLabelWinDescription;
      TextView tvLabelWinDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelWinDescription == null) {
        break missingId;
      }

      id = R.id.tvLabelYourResult;
      TextView tvLabelYourResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelYourResult == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTestSummary;
      TextView tvTestSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSummary == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a NestedScrollView throws
      // ClassCastException even after all twelve lookups pass.
      return new TestSummaryBinding((NestedScrollView) rootView, btnBack, btnBarrierBottom,
          btnBarrierTop, btnShare, btnUserAnswers, cvTestSummaryCard, resultProgress,
          tvDrawDescription, tvLabelWinDescription, tvLabelYourResult, tvResult, tvTestSummary);
    }
    // getResourceName turns the stored id into its full name, so the message identifies the layout
    // ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
