/*
 * Static entry that makes a new Tracker through AnalyticsModule from GoogleAnalytics and throws
 * NullPointerException on a null result.
 */
package app.di;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TrackerFactory implements Factory {
    public static Tracker provideTracker(AnalyticsModule instance, GoogleAnalytics googleAnalytics) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideTracker(googleAnalytics));
    }
}
