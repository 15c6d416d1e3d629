/*
 * Binds one row for a wrongly answered question: a ConstraintLayout root with a question text and
 * an answer text. inflate always builds the row against a parent so its layout params fit that
 * parent, and adds it only when attachToParent is true. bind finds tvQuestion, then tvAnswer, and
 * throws with the name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blackburst.WielkiTestTVP.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A row of the answers summary (i_summary_bad_answer): a wrongly answered question.
 */
public final class SummaryBadAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvAnswer;

  public SummaryBadAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvQuestion,
      @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBadAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row's root. When attachToParent is false
    // the row stays detached, and adding it is up to the caller.
    View root = inflater.inflate(R.layout.i_summary_bad_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryBadAnswerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, so when both texts are missing only tvQuestion is named in the
    // exception.
    missingId: {
      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      // The root is cast last. A root of another type throws ClassCastException even when both
      // texts exist.
      return new SummaryBadAnswerBinding((ConstraintLayout) rootView, tvQuestion, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
