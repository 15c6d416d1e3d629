/*
 * Dagger factory that passes the Application into AnalyticsModule to obtain AudienceAnalytics.
 */
package app.di;

import android.app.Application;

import app.presenter.AudienceAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AudienceAnalyticsFactory implements Factory {
    /**
     * Delegates to the module; a null tracker is rejected with NullPointerException.
     */
    public static AudienceAnalytics provideAudienceAnalytics(AnalyticsModule instance, Application application) {
        // checkNotNullFromProvides throws NullPointerException with a message naming a @Provides
        // method as the source of the null.
        return Preconditions.checkNotNullFromProvides(
                instance.provideAudienceAnalytics(application));
    }
}
