/*
 * Draws page dots for a ViewPager. setViewPager subscribes to page selection and to the adapter's
 * data changes, onMeasure sizes the view from the page count, and onDraw fills the dot at
 * currentPage and strokes the rest.
 */
package com.zalsavan.wielkietesty.ui.widget.pager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one per page; the dot of the current page is filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp converted to pixels, so 8 px on a density-2 screen.
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        // Dropping the old pager's listener keeps a previous pager from moving currentPage.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        if (viewPager.getAdapter() != null) {
            // The number of dots follows the pages.
            viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // requestLayout is needed because the measured width depends on the page
                    // count.
                    requestLayout();
                    invalidate();
                }
            });
        }
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private int getCount() {
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        // With no pager or no adapter the count is 0, so nothing is drawn.
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is (4n - 2) radii plus padding, and the max keeps it at padding only when there
        // are no pages. Three pages at radius 8 give 80 px.
        int width = (int) (getPaddingLeft() + getPaddingRight() + Math.max(0, getCount() * 4 - 2) * radius);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        // The dots are centred in the view, two radii apart.
        float left = (getWidth() - Math.max(0, count * 4 - 2) * radius) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == currentPage ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i == currentPage ? Color.DKGRAY : Color.GRAY);
            canvas.drawCircle(left + i * 4 * radius, y, radius, paint);
        }
    }

    /**
     * Scroll progress is ignored, so the filled dot jumps to a page when it is selected rather
     * than sliding.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
