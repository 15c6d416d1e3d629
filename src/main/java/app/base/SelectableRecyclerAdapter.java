/*
 * A RecyclerView adapter that keeps a list of items and a selected flag for each position.
 * bindViewHolder copies the stored flag into the holder and then binds the item. A click on the
 * row toggles the flag for that position through setItemSelected. That call runs
 * notifyItemChanged, so the row binds again with its new state. Subclasses supply the holders
 * through createSelectableViewHolder.
 */
package app.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class SelectableRecyclerAdapter extends RecyclerView.Adapter
{
    public List items = new ArrayList();
    /**
     * Selection is keyed by position, not by item. isSelected treats any present key as selected
     * and ignores the stored value.
     */
    public SparseArray selectedStates = new SparseArray();

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup root, int position)
    {
        return createSelectableViewHolder(root, position);
    }

    public abstract SelectableViewHolder createSelectableViewHolder(ViewGroup viewGroup, int position);

    public final Object getItem(int pos)
    {
        return items.get(pos);
    }

    public final boolean isSelected(int position)
    {
        return selectedStates.get(position) != null;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public void bindViewHolder(SelectableViewHolder holder, int position)
    {
        Object item = getItem(position);
        // The holder's flag is set before bind is called, so both bind and any later click read
        // the current state.
        holder.setSelected(isSelected(position));
        holder.bind(holder.isSelected(), item);
        holder.itemView.setOnClickListener(view -> onItemClick(SelectableRecyclerAdapter.this, holder, view));
    }

    public final void setItems(Collection items)
    {
        clearItems();
        appendItems(items);
    }

    public final void appendItems(Collection items)
    {
        // The old size is read before adding. With 3 items and 2 new ones, the insert is reported
        // at position 3 with a count of 2.
        int pos = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(pos, items.size());
    }

    public final void clearItems()
    {
        int size = getItemCount();
        items.clear();
        // The selection is cleared together with the items, so old positions cannot mark newly set
        // items as selected.
        selectedStates.clear();
        notifyItemRangeRemoved(0, size);
    }

    public final void setItemSelected(int position, boolean selected)
    {
        // Selecting an already selected position, or deselecting an unselected one, leaves the
        // state as it was. notifyItemChanged still receives the position either way.
        if (selected)
            selectedStates.put(position, position);
        else
            selectedStates.remove(position);

        notifyItemChanged(position);
    }

    public static final void onItemClick(SelectableRecyclerAdapter adapter, SelectableViewHolder holder, View view)
    {
        // A click flips the holder's flag at the holder's current adapter position: a selected row
        // becomes deselected, and an unselected row becomes selected.
        int position = holder.getAdapterPosition();
        boolean selected = !holder.isSelected();
        adapter.setItemSelected(position, selected);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos)
    {
        bindViewHolder((SelectableViewHolder) holder, pos);
    }

    public static abstract class SelectableViewHolder extends RecyclerView.ViewHolder
    {
        public Context context;
        /**
         * Set by bindViewHolder from selectedStates on every bind.
         */
        public boolean selected;

        public SelectableViewHolder(View itemView)
        {
            super(itemView);
            this.context = itemView.getContext();
        }

        public abstract void bind(boolean selected, Object item);

        public final Context getContext()
        {
            return context;
        }

        public final boolean isSelected()
        {
            return selected;
        }

        public final void setSelected(boolean selected)
        {
            this.selected = selected;
        }
    }
}
