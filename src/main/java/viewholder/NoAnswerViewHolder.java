/*
 * Fills a summary row for an unanswered question, showing the question and, while selected, a
 * fixed no-answer text.
 */
package viewholder;

import android.view.View;

import app.base.SelectableRecyclerAdapter;
import app.ui.binding.SummaryNoAnswerBinding;

import com.blackburst.WielkiTestTVP.R;

import model.SummaryItem;

/**
 * Row of the answers summary for a question the user did not answer. The answer shows while the row is selected.
 */
public final class NoAnswerViewHolder extends SelectableRecyclerAdapter.SelectableViewHolder {
    public final SummaryNoAnswerBinding binding;

    public NoAnswerViewHolder(SummaryNoAnswerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(boolean selected, Object item) {
        SummaryItem summaryItem = (SummaryItem) item;
        binding.tvQuestion.setText(summaryItem.getQuestion().getContent());
        // No user answer is read here; the row shows the no_answer string instead.
        binding.tvAnswer.setText(context.getString(R.string.no_answer));
        // Hidden rows use GONE so they collapse.
        binding.tvAnswer.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
