/*
 * Gives typed access to a ConstraintLayout screen built from a card, a question image, a
 * RecyclerView of answers, three text views, a send button and two barrier views. bind resolves
 * these children under the root. It either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find. No adapters, text or listeners are
 * set here; the binding only carries references.
 */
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

public final class QuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * sendButton is filled from the id btnSendAnswer.
   */
  @NonNull
  public final Button sendButton;

  /**
   * Both barrier fields are typed as View, so whatever view class sits under those ids is accepted
   * without a class check.
   */
  @NonNull
  public final View buttonBarrierBottom;

  @NonNull
  public final View buttonBarrierTop;

  /**
   * cvQuestionCard keeps its id name, unlike questionImage and answersList, which come from
   * ivQuestionImage and rvAnswers.
   */
  @NonNull
  public final CardView cvQuestionCard;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final RecyclerView answersList;

  /**
   * The three text fields drop the tv prefix: questionNumber, questionText and roundNumber come
   * from tvQuestionNumber, tvQuestionText and tvRoundNumber.
   */
  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView roundNumber;

  public QuestionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSendAnswer,
      @NonNull View buttonBarrierBottom, @NonNull View buttonBarrierTop,
      @NonNull CardView cvQuestionCard, @NonNull ImageView ivQuestionImage,
      @NonNull RecyclerView rvAnswers, @NonNull TextView tvQuestionNumber,
      @NonNull TextView tvQuestionText, @NonNull TextView tvRoundNumber) {
    this.rootView = rootView;
    this.sendButton = btnSendAnswer;
    this.buttonBarrierBottom = buttonBarrierBottom;
    this.buttonBarrierTop = buttonBarrierTop;
    this.cvQuestionCard = cvQuestionCard;
    this.questionImage = ivQuestionImage;
    this.answersList = rvAnswers;
    this.questionNumber = tvQuestionNumber;
    this.questionText = tvQuestionText;
    this.roundNumber = tvRoundNumber;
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
      // If only tvRoundNumber is absent, eight lookups succeed, then the ninth returns null and
      // the block is left with id still set to R.id.tvRoundNumber.
      id = R.id.btnSendAnswer;
      Button btnSendAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAnswer == null) {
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
      ImageView ivQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionImage == null) {
        break missingId;
      }

      id = R.id.rvAnswers;
      RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.tvQuestionNumber;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tvQuestionText;
      TextView tvQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionText == null) {
        break missingId;
      }

      id = R.id.tvRoundNumber;
      TextView tvRoundNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundNumber == null) {
        break missingId;
      }

      // Ten constructor arguments, several of them sharing a type, must stay in this order;
      // swapping tvQuestionNumber and tvRoundNumber would compile but bind each to the other's
      // field.
      return new QuestionBinding((ConstraintLayout) rootView, btnSendAnswer, buttonBarrierBottom,
          buttonBarrierTop, cvQuestionCard, ivQuestionImage, rvAnswers, tvQuestionNumber,
          tvQuestionText, tvRoundNumber);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
