/*
 * An Animation that moves a ProgressBar's progress from one value to another while the animation
 * runs.
 */
package app.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public final class ProgressBarAnimation extends Animation
{
    public final float from;
    public final ProgressBar progressBar;
    public final float to;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to)
    {
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t)
    {
        super.applyTransformation(interpolatedTime, t);
        // This is a linear step. From 20 to 80 at interpolatedTime 0.5 gives 50. The int cast
        // truncates, so 20 to 25 at 0.5 gives 22.
        float value = from + ((to - from) * interpolatedTime);
        progressBar.setProgress((int) value);
    }
}
