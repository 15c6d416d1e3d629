/*
 * RecyclerView decoration that gives every item the same bottom gap of bottomSpacing pixels and
 * leaves the other sides of the offset rect untouched.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int bottomSpacing;

    public BottomSpacingItemDecoration(final int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(
            final Rect outRect,
            final View view,
            final RecyclerView parent,
            final RecyclerView.State state) {
        // The last item gets this gap too, so the list also ends with it.
        outRect.bottom = bottomSpacing;
    }
}
