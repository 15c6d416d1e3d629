/*
 * Static entry that gets the Google Analytics instance from AnalyticsModule for the Application,
 * throwing NullPointerException when the module returns null.
 */
package app.di;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GoogleAnalyticsFactory implements Factory {
    public static GoogleAnalytics provideGoogleAnalytics(AnalyticsModule instance, Application application) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideGoogleAnalytics(application));
    }
}
