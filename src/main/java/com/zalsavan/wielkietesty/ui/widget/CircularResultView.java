/*
 * Progress bar that, when built with layout attributes, swaps in a circular indeterminate drawable
 * and a circular background, both loaded from resources.
 */
package com.zalsavan.wielkietesty.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import com.blackburst.WielkiTestTVP.R;

public class CircularResultView extends ProgressBar
{
    public CircularResultView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        applyDrawables();
    }

    /**
     * Runs from the constructor, so these drawables replace any set by style or XML;
     * ResourcesCompat loads them with no theme (null).
     */
    public final void applyDrawables()
    {
        setIndeterminateDrawable(
                ResourcesCompat.getDrawable(
                        getResources(),
                        R.drawable.circular_progress_bar,
                        null
                )
        );
        setBackground(
                ResourcesCompat.getDrawable(
                        getResources(),
                        R.drawable.circular_progress_background,
                        null
                )
        );
    }
}
