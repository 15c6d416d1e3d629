/*
 * RecyclerView decoration that puts spacing above each item but the first, which gets
 * firstItemTopSpacing. Only the item at the adapter's last position also gets a bottom gap of
 * lastItemBottomSpacing.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public final int firstItemTopSpacing;
    public final int lastItemBottomSpacing;

    public SpacingItemDecoration(final int spacing, final int firstItemTopSpacing, final int lastItemBottomSpacing) {
        this.spacing = spacing;
        this.firstItemTopSpacing = firstItemTopSpacing;
        this.lastItemBottomSpacing = lastItemBottomSpacing;
    }

    @Override
    public void getItemOffsets(
            final Rect outRect,
            final View view,
            final RecyclerView parent,
            final RecyclerView.State state) {
        // An item with no adapter position reports -1, not 0, so it gets the regular spacing.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = firstItemTopSpacing;
        } else {
            outRect.top = spacing;
        }

        final int position = parent.getChildAdapterPosition(view);
        final RecyclerView.Adapter adapter = parent.getAdapter();
        // Throws NullPointerException if no adapter is set on the RecyclerView.
        Objects.requireNonNull(adapter);
        final int count = adapter.getItemCount();
        // With 5 items only position 4 matches. With a single item, position 0 gets both the first
        // top and the last bottom spacing.
        if (position == count - 1) {
            outRect.bottom = lastItemBottomSpacing;
        }
    }
}
