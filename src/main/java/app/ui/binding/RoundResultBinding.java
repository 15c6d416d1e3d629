/*
 * Binds the round result screen: a ConstraintLayout root with a card view, an inner
 * ConstraintLayout, a circular result view, five text views, two buttons and two barrier views.
 * bind looks up each of the twelve children by ID in a fixed order and returns an instance only
 * when all are present. Otherwise it throws with the first missing ID's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.ui.widget.CircularResultView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoundResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoToNextRound;

  @NonNull
  public final Button btnShowRoundSummary;

  /**
   * The two barrier fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View buttonBarrierBottom;

  @NonNull
  public final View buttonBarrierTop;

  /**
   * cardContent is a second ConstraintLayout found beneath the root; it is separate from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final CardView cvRoundResults;

  @NonNull
  public final CircularResultView resultProgress;

  @NonNull
  public final TextView tvGratulations;

  @NonNull
  public final TextView tvLabelYourResult;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultsExplanationInfo;

  @NonNull
  public final TextView tvStopTest;

  /**
   * Keeps all thirteen references unchanged. The order of parameters here must match the order of
   * arguments in bind, since several share a type and a swap would still compile.
   */
  public RoundResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGoToNextRound,
      @NonNull Button btnShowRoundSummary, @NonNull View buttonBarrierBottom,
      @NonNull View buttonBarrierTop, @NonNull ConstraintLayout cardContent,
      @NonNull CardView cvRoundResults, @NonNull CircularResultView resultProgress,
      @NonNull TextView tvGratulations, @NonNull TextView tvLabelYourResult,
      @NonNull TextView tvResult, @NonNull TextView tvResultsExplanationInfo,
      @NonNull TextView tvStopTest) {
    this.rootView = rootView;
    this.btnGoToNextRound = btnGoToNextRound;
    this.btnShowRoundSummary = btnShowRoundSummary;
    this.buttonBarrierBottom = buttonBarrierBottom;
    this.buttonBarrierTop = buttonBarrierTop;
    this.cardContent = cardContent;
    this.cvRoundResults = cvRoundResults;
    this.resultProgress = resultProgress;
    this.tvGratulations = tvGratulations;
    this.tvLabelYourResult = tvLabelYourResult;
    this.tvResult = tvResult;
    this.tvResultsExplanationInfo = tvResultsExplanationInfo;
    this.tvStopTest = tvStopTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first lookup that finds nothing leaves the block with id set to it, and later lookups
    // are skipped. With only tvStopTest absent, eleven lookups succeed before the exception names
    // tvStopTest.
    missingId: {
      id = R.id.btnGoToNextRound;
      Button btnGoToNextRound = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToNextRound == null) {
        break missingId;
      }

      id = R.id.btnShowRoundSummary;
      Button btnShowRoundSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnShowRoundSummary == null) {
        break missingId;
      }

      id = R.id.buttonBarrierBottom;
      View buttonBarrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrierBottom == null) {
        break missingId;
      }

      id = R.id.buttonBarrierTop;
      View buttonBarrierTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrierTop == null) {
        break missingId;
      }

      id = R.id.cardContent;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.cvRoundResults;
      CardView cvRoundResults = ViewBindings.findChildViewById(rootView, id);
      if (cvRoundResults == null) {
        break missingId;
      }

      id = R.id.resultProgress;
      // The assignment to this custom view type throws ClassCastException, rather than a
      // missing-view report, if the view under this ID has another class.
      CircularResultView resultProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultProgress == null) {
        break missingId;
      }

      id = R.id.tvGratulations;
      TextView tvGratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvGratulations == null) {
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

      id = R.id.tvResultsExplanationInfo;
      TextView tvResultsExplanationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsExplanationInfo == null) {
        break missingId;
      }

      id = R.id.tvStopTest;
      TextView tvStopTest = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTest == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException even after all twelve lookups pass.
      return new RoundResultBinding((ConstraintLayout) rootView, btnGoToNextRound,
          btnShowRoundSummary, buttonBarrierBottom, buttonBarrierTop, cardContent, cvRoundResults,
          resultProgress, tvGratulations, tvLabelYourResult, tvResult, tvResultsExplanationInfo,
          tvStopTest);
    }
    // Reached only by a break, so id always names a view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
