package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blackburst.WielkiTestTVP.R;

/**
 * Binds the ten views of a question screen under a ConstraintLayout root. The two barrier fields
 * are typed as plain View, so any view class with those ids is accepted for them.
 */
public final class QuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final View buttonBarrierBottom;

  @NonNull
  public final View buttonBarrierTop;

  @NonNull
  public final CardView cvQuestionCard;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final RecyclerView answersList;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView roundNumber;

  public QuestionBinding(@NonNull ConstraintLayout rootView, @NonNull Button sendButton,
      @NonNull View buttonBarrierBottom, @NonNull View buttonBarrierTop,
      @NonNull CardView cvQuestionCard, @NonNull ImageView questionImage,
      @NonNull RecyclerView answersList, @NonNull TextView questionNumber,
      @NonNull TextView questionText, @NonNull TextView roundNumber) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.buttonBarrierBottom = buttonBarrierBottom;
    this.buttonBarrierTop = buttonBarrierTop;
    this.cvQuestionCard = cvQuestionCard;
    this.questionImage = questionImage;
    this.answersList = answersList;
    this.questionNumber = questionNumber;
    this.questionText = questionText;
    this.roundNumber = roundNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up nine children in field order. Each typed variable adds a class check: for example, a
   * view with id sendButton that is not a Button throws ClassCastException here instead of
   * being reported missing.
   */
  @NonNull
  public static QuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id looked up last.
    int id;
    missingId: {
      // When several views are absent, the first in this sequence is the one reported.
      id = R.id.btnSendAnswer;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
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

      id = R.id.cvQuestionCard;
      CardView cvQuestionCard = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestionCard == null) {
        break missingId;
      }

      id = R.id.ivQuestionImage;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.rvAnswers;
      RecyclerView answersList = ViewBindings.findChildViewById(rootView, id);
      if (answersList == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.tvQuestionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.tvRoundNumber;
      TextView roundNumber = ViewBindings.findChildViewById(rootView, id);
      if (roundNumber == null) {
        break missingId;
      }

      // The root cast runs after all nine lookups, so a wrong root type surfaces only once every
      // child was found.
      return new QuestionBinding((ConstraintLayout) rootView, sendButton, buttonBarrierBottom,
          buttonBarrierTop, cvQuestionCard, questionImage, answersList, questionNumber,
          questionText, roundNumber);
    }
    // Converts the id to its package:id/name form so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
