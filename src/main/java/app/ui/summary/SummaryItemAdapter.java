/*
 * A RecyclerView adapter that shows each summary item in one of three layouts: correct answer,
 * wrong answer, or non-answer item. getItemViewType maps an item to a view type id, and
 * createSelectableViewHolder maps that id to a binding and its holder. Item storage and selection
 * come from SelectableRecyclerAdapter, which supplies getItem and receives the holders built here.
 */
package app.ui.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.base.SelectableRecyclerAdapter;
import app.ui.binding.SummaryBadAnswerBinding;
import app.ui.binding.SummaryCorrectAnswerBinding;
import app.ui.binding.SummaryNoAnswerBinding;

import kotlin.jvm.internal.Intrinsics;

import model.SummaryItem;

import viewholder.BadAnswerViewHolder;
import viewholder.CorrectAnswerViewHolder;
import viewholder.NoAnswerViewHolder;

public final class SummaryItemAdapter extends SelectableRecyclerAdapter {

    /**
     * viewTypeDefault is never assigned and stays 0, giving ids round 1, default 0, summary 2;
     * they must stay distinct since createSelectableViewHolder tests them in order.
     */
    public int viewTypeRound;
    public int viewTypeDefault;
    public int viewTypeSummary;

    @Override
    public SelectableViewHolder createSelectableViewHolder(ViewGroup root, int viewType) {
        Intrinsics.checkNotNullParameter(root, "root");

        // The inflater is taken from the parent's context, so rows inflate with the list's theme.
        final LayoutInflater inflater = LayoutInflater.from(root.getContext());
        SelectableViewHolder viewHolder;

        // The summary id is checked first and uses the no-answer layout.
        if (viewType == viewTypeSummary) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            final SummaryNoAnswerBinding viewBinding = SummaryNoAnswerBinding.inflate(inflater, root, false);
            Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
            viewHolder = new NoAnswerViewHolder(viewBinding);
        } else if (viewType == viewTypeRound) {
            final SummaryCorrectAnswerBinding viewBinding = SummaryCorrectAnswerBinding.inflate(inflater, root, false);
            Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
            viewHolder = new CorrectAnswerViewHolder(viewBinding);
        } else if (viewType == viewTypeDefault) {
            final SummaryBadAnswerBinding viewBinding = SummaryBadAnswerBinding.inflate(inflater, root, false);
            Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
            viewHolder = new BadAnswerViewHolder(viewBinding);
        } else {
            final SummaryNoAnswerBinding viewBinding = SummaryNoAnswerBinding.inflate(inflater, root, false);
            Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(...)");
            viewHolder = new NoAnswerViewHolder(viewBinding);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Casts the stored item to SummaryItem, which throws ClassCastException if the base list
        // holds any other type.
        final SummaryItem item = (SummaryItem) getItem(position);

        // Non-answer items always use the summary type; answer items split on isCorrect.
        if (item.isAnswerItem()) {
            if (item.isCorrect()) {
                return viewTypeRound;
            } else {
                return viewTypeDefault;
            }
        } else {
            return viewTypeSummary;
        }
    }

    /**
     * A correct answer maps to 1 and gets CorrectAnswerViewHolder. A wrong answer maps to the
     * default 0 and gets BadAnswerViewHolder. A non-answer item maps to 2 and gets
     * NoAnswerViewHolder.
     */
    public SummaryItemAdapter() {
        viewTypeRound = 1;
        viewTypeSummary = 2;
    }
}
