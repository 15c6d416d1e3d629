package app.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps items in a mutable list. Subclasses supply holders that extend BaseViewHolder, and
 * onBindViewHolder routes them through bindViewHolder.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter
{
    public List items = new ArrayList();

    public final Object getItem(int pos)
    {
        return items.get(pos);
    }

    public final List getItems()
    {
        return items;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    public void bindViewHolder(BaseViewHolder holder, int pos)
    {
        Object item = getItem(pos);
        holder.bind(item);

        // A click listener is attached only when the holder reports itself clickable.
        if (holder.isClickable())
            holder.itemView.setOnClickListener(view -> onItemClick(BaseRecyclerAdapter.this, item, view));
    }

    public final void setItems(Collection items)
    {
        // Clearing first leaves exactly the given items, in iteration order.
        clearItems();
        appendItems(items);
    }

    public final void appendItems(Collection items)
    {
        // The old size is read before adding, so notifyItemRangeInserted gets the start and count of the new items: 3
        // existing plus 2 new passes 3 and 2.
        int pos = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(pos, items.size());
    }

    // Click handler for clickable holders; performs no action.
    public static final void onItemClick(BaseRecyclerAdapter adapter, Object item, View view)
    {
    }

    public final void clearItems()
    {
        // The size is read before clearing, so notifyItemRangeRemoved gets 0 and the number of items that were removed.
        int size = getItemCount();
        items.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos)
    {
        bindViewHolder((BaseViewHolder) holder, pos);
    }

    public void recycleViewHolder(BaseViewHolder holder)
    {
        holder.onRecycled();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        recycleViewHolder((BaseViewHolder) holder);
    }

    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder
    {
        public BaseViewHolder(View itemView)
        {
            super(itemView);
        }

        public void onRecycled()
        {
        }

        public abstract void bind(Object item);

        public final Context getContext()
        {
            return itemView.getContext();
        }

        public abstract boolean isClickable();
    }
}
