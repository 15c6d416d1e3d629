/*
 * Static entry that gets the Firebase Analytics instance from AnalyticsModule for the Application
 * and throws NullPointerException if none comes back.
 */
package app.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FirebaseAnalyticsFactory implements Factory {
    public static FirebaseAnalytics provideFirebaseAnalytics(AnalyticsModule instance, Application application) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideFirebaseAnalytics(application));
    }
}
