/*
 * Counts down once per second from a starting value and publishes each new count to observers.
 * startTimer replaces any running timer with a new one whose task decrements count on the timer
 * thread and hands the new value to the main looper. setValue is routed through setCount so the
 * stored count and the published value stay equal. Losing all active observers cancels and drops
 * the timer.
 */
package app.quiz.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CountdownLiveData extends MutableLiveData<Integer> {

    public static final Companion Companion = new Companion(null);

    public static final int PERIOD_MS = 1000;
    public final int initialCount;

    public int count;

    public Timer timer;

    public CountdownLiveData(int initialCount) {

        this.initialCount = initialCount;
        this.count = initialCount;

    }

    @Override
    public void onInactive() {
        super.onInactive();
        if (isTimerRunning()) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    @Override
    public void setValue(Integer value) {
        // Unboxing means a null value throws here.
        setCount(value.intValue());
    }

    public final boolean isTimerRunning() {
        return this.timer != null;
    }

    public void setCount(int value) {
        super.setValue(value);
        this.count = value;
    }

    public final void startTimer() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

        Timer newTimer = this.timer = new Timer();

        newTimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                count--;
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public final void run() {
                        CountdownLiveData.this.postValue(count);
                    }
                });

                // Example: starting from 3, ticks at 1, 2 and 3 seconds publish 2, 1 and 0, then
                // the task cancels itself; the first tick comes one period after startTimer.
                if (count <= 0) {
                    cancel();
                }

            }

        }, PERIOD_MS, PERIOD_MS);

    }

    public final void stopTimer() {

        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {

            this();

        }
    }
}
