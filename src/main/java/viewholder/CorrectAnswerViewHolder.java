/*
 * Binds like the wrong-answer row but through its own layout binding: the question is always
 * shown, and the user's answer only while the row is selected.
 */
package viewholder;

import android.view.View;

import app.base.SelectableRecyclerAdapter;
import app.ui.binding.SummaryCorrectAnswerBinding;

import com.blackburst.WielkiTestTVP.R;

import model.SummaryItem;

/**
 * Row of the answers summary for a question the user answered right. The answer shows while the row is selected.
 */
public final class CorrectAnswerViewHolder extends SelectableRecyclerAdapter.SelectableViewHolder {
    public final SummaryCorrectAnswerBinding binding;

    public CorrectAnswerViewHolder(SummaryCorrectAnswerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(boolean selected, Object item) {
        // An item that is not a SummaryItem fails here with ClassCastException.
        SummaryItem summaryItem = (SummaryItem) item;
        binding.tvQuestion.setText(summaryItem.getQuestion().getContent());
        binding.tvAnswer.setText(summaryItem.getUserAnswer().getContent());
        // Visibility is set on every bind, so a recycled row does not keep a previous row's
        // expanded state.
        binding.tvAnswer.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
