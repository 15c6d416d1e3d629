/*
 * Static entry that asks AnalyticsModule for the analytics repository and throws
 * NullPointerException through checkNotNullFromProvides if the module returned null.
 */
package app.di;

import app.analytics.AnalyticsRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AnalyticsRepositoryFactory implements Factory {
    public static AnalyticsRepository provideAnalyticsRepository(AnalyticsModule instance, FirebaseAnalytics firebaseAnalytics, Tracker tracker) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideAnalyticsRepository(firebaseAnalytics, tracker));
    }
}
