/*
 * Backs the list of quiz answers. The fragment sets the items, a click selects one answer through
 * selectAnswer, and a later setCorrectAnswer switches every bound row from selector highlighting
 * to fixed result colours. Selection and the correct answer are kept on the adapter, and each
 * AnswerViewHolder reads them back while binding. So a change of either notifies only the rows
 * whose index it touches, while toggling selectionEnabled redraws every row. reset() returns the
 * adapter to an empty, selectable state before a new round.
 */
package app.quiz.game;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import app.base.BaseRecyclerAdapter;
import app.ui.binding.AnswerBinding;
import logging.AppLogger;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.data.pojo.Answer;
import com.zalsavan.wielkietesty.data.pojo.AnswerKt;
import com.zalsavan.wielkietesty.data.pojo.CorrectAnswer;

import java.util.List;
import java.util.Objects;

/**
 * Holds the answer rows and tracks the user's selection and, once it arrives, the correct answer.
 * Only rows whose state changed are passed to notifyItemChanged().
 */
public final class AnswerListAdapter extends BaseRecyclerAdapter {

  /**
   * Gates selectAnswer, and on each bind decides whether rows get a click listener and are
   * enabled.
   */
  public boolean selectionEnabled = true;
  public OnAnswerClickListener listener;
  /**
   * Matched by equals in isSelected and indexOfAnswer, so the selection follows the answer object,
   * not just its id.
   */
  public Answer selectedAnswer;
  public CorrectAnswer correctAnswer;

  @Override
  @NonNull
  public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup root, final int viewType) {
    final AnswerBinding binding = AnswerBinding.inflate(
        LayoutInflater.from(root.getContext()), root, false);
    // Each holder keeps the listener current at its creation, so setListener must run before the
    // list creates rows; a later change does not reach holders that already exist.
    return new AnswerViewHolder(this, binding, listener);
  }

  /**
   * Clears items and both pieces of state, then re-enables selection; setSelectionEnabled also
   * redraws every row.
   */
  public final void reset() {
    clearItems();
    selectedAnswer = null;
    correctAnswer = null;
    setSelectionEnabled(true);
  }

  public final void setListener(final OnAnswerClickListener listener) {
    this.listener = listener;
  }

  public final boolean isCorrect(@NonNull final Answer item) {
    final CorrectAnswer answer = getCorrectAnswer();
    return Objects.equals(item.getId(), answer != null ? answer.getAnswerId() : null);
  }

  public final boolean isSelected(@NonNull final Answer answer) {
    return answer.equals(selectedAnswer);
  }

  @Nullable
  public final Answer getSelectedAnswer() {
    return selectedAnswer;
  }

  @Nullable
  public final CorrectAnswer getCorrectAnswer() {
    return correctAnswer;
  }

  public final void setCorrectAnswer(@Nullable final CorrectAnswer correctAnswer) {
    // Both indices are looked up before the field is replaced, so the row that loses the mark and
    // the row that gains it are both redrawn. For example, moving the correct answer from index 1
    // to index 3 notifies rows 1 and 3, and an id not in the list gives -1 and is skipped.
    final int oldIndex = indexOfAnswerId(this.correctAnswer != null ?
        this.correctAnswer.getAnswerId() : null);
    final int newIndex = indexOfAnswerId(correctAnswer != null ?
        correctAnswer.getAnswerId() : null);
    this.correctAnswer = correctAnswer;
    if (oldIndex >= 0) {
      notifyItemChanged(oldIndex);
    }
    if (newIndex >= 0) {
      notifyItemChanged(newIndex);
    }
  }

  public final void selectAnswer(@Nullable final Answer selectedAnswer) {
    // While selection is disabled the call does nothing, and that includes calls through
    // selectAnswerById.
    if (selectionEnabled) {
      // Same old-then-new pattern as setCorrectAnswer; selecting the answer that is already
      // selected notifies that row twice.
      final int oldIndex = indexOfAnswer(this.selectedAnswer);
      final int newIndex = indexOfAnswer(selectedAnswer);
      this.selectedAnswer = selectedAnswer;
      if (oldIndex >= 0) {
        notifyItemChanged(oldIndex);
      }
      if (newIndex >= 0) {
        notifyItemChanged(newIndex);
      }
    }
  }

  public final boolean isSelectionEnabled() {
    return selectionEnabled;
  }

  public final void setSelectionEnabled(final boolean selectionEnabled) {
    this.selectionEnabled = selectionEnabled;
    // Every row's click listener and enabled state depend on this flag, so all rows are rebound
    // rather than one index.
    notifyDataSetChanged();
  }

  public final void selectAnswerById(@NonNull final String answerId) {
    // Stops at the first answer whose id matches; if none matches, the selection is left as it
    // was.
    for (final Answer answer : (List<Answer>) getItems()) {
      if (Objects.equals(answer.getId(), answerId)) {
        selectAnswer(answer);
        break;
      }
    }
  }

  public final int indexOfAnswer(@Nullable final Answer answer) {
    if (answer == null) {
      return -1;
    }
    return getItems().indexOf(answer);
  }

  /**
   * Returns the position of the first answer with this id, or -1 for a null id or no match; for
   * example, the id of the third item gives 2.
   */
  public final int indexOfAnswerId(@Nullable final String answerId) {
    if (answerId == null) {
      return -1;
    }
    int index = 0;
    for (final Answer answer : (List<Answer>) getItems()) {
      if (Objects.equals(answer.getId(), answerId)) {
        return index;
      }
      index++;
    }
    return -1;
  }

  public interface OnAnswerClickListener {

    void onAnswerClick(@NonNull Answer answer);
  }

  /**
   * Draws one answer row from the adapter's state at bind time, which is why it holds the adapter
   * instead of copies of the selection.
   */
  public static final class AnswerViewHolder extends BaseViewHolder {

    @NonNull
    public final AnswerBinding viewBinding;
    public AnswerListAdapter adapter;
    @Nullable
    public OnAnswerClickListener listener;

    public AnswerViewHolder(@NonNull final AnswerListAdapter adapter, @NonNull final AnswerBinding viewBinding,
                     @Nullable final OnAnswerClickListener listener) {
      super(viewBinding.getRoot());
      this.adapter = adapter;
      this.viewBinding = viewBinding;
      this.listener = listener;
    }

    @Override
    public void bind(final Object element) {
      bindAnswer((Answer) element);
    }

    @Override
    public boolean isClickable() {
      return false;
    }

    public void bindAnswer(@NonNull final Answer element) {
      AppLogger.INSTANCE.log("bindHolder");
      // The letter label comes from the row's adapter position, so it follows the row's place in
      // the list.
      viewBinding.answerLabel.setText(String.valueOf(AnswerKt.getLetterLabel(element, getAdapterPosition())));
      viewBinding.answerText.setText(element.getContent());
      final CorrectAnswer correctAnswer = adapter.getCorrectAnswer();
      final boolean correct = adapter.isCorrect(element);
      final boolean selected = adapter.isSelected(element);
      // Once the correct answer is known, the correct row is light green whether selected or not,
      // a selected wrong row is salmon, and any other row is white_three.
      if (correctAnswer != null) {
        if (selected) {
          if (correct) {
            itemView.setBackgroundColor(
                ResourcesCompat.getColor(getContext().getResources(), R.color.light_green, null));
          } else {
            itemView.setBackgroundColor(
                ResourcesCompat.getColor(getContext().getResources(), R.color.salmon, null));
          }
        } else if (correct) {
          itemView.setBackgroundColor(
              ResourcesCompat.getColor(getContext().getResources(), R.color.light_green, null));
        } else {
          itemView.setBackgroundColor(
              ResourcesCompat.getColor(getContext().getResources(), R.color.white_three, null));
        }
      } else {
        // Before that, the selected state drives the selector drawable.
        itemView.setSelected(selected);
        itemView.setBackgroundResource(R.drawable.selector_answer_item_background);
      }
      // A listener is only attached while selection is enabled; a row bound earlier keeps its
      // listener, and setEnabled below is what marks the row disabled.
      if (adapter.isSelectionEnabled()) {
        itemView.setOnClickListener(view -> {
          // Selects through the adapter first so the highlight updates, then tells the listener.
          adapter.selectAnswer(element);
          if (listener != null) {
            listener.onAnswerClick(element);
          }
        });
      }
      itemView.setEnabled(adapter.isSelectionEnabled());
    }
  }
}
