/*
 * Builds the analytics objects the app is wired with. Firebase Analytics and Google Analytics are
 * fetched from the Application, and a Tracker is made from the Google Analytics instance and an
 * XML tracker config. The Firebase instance and the Tracker are then passed together into one
 * AnalyticsRepositoryImpl, so a repository can only be made after provideGoogleAnalytics and
 * provideTracker have run. AudienceAnalyticsImpl stands apart and is built straight from the
 * Application. Each method rejects a null argument through Intrinsics, which throws
 * NullPointerException naming the parameter.
 */
package app.di;

import android.app.Application;

import app.analytics.AnalyticsRepository;
import app.analytics.AnalyticsRepositoryImpl;
import app.presenter.AudienceAnalytics;
import app.presenter.impl.AudienceAnalyticsImpl;
import com.blackburst.WielkiTestTVP.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsModule {
    public final AnalyticsRepository provideAnalyticsRepository(
            FirebaseAnalytics firebaseAnalytics,
            Tracker tracker
    ) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        // A new repository is made on every call, wrapping the exact Firebase and Tracker
        // instances passed in.
        return new AnalyticsRepositoryImpl(firebaseAnalytics, tracker);
    }

    public final FirebaseAnalytics provideFirebaseAnalytics(Application application) {
        Intrinsics.checkNotNullParameter(application, "app");
        // getInstance returns one process-wide instance, so repeated calls hand back the same
        // object.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(application);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
        return firebaseAnalytics;
    }

    /**
     * Each call builds a new screen tracker around the application context.
     */
    public final AudienceAnalytics provideAudienceAnalytics(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        return new AudienceAnalyticsImpl(app);
    }

    public final GoogleAnalytics provideGoogleAnalytics(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        // Like the Firebase call, this yields a shared singleton for the process.
        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(app);
        Intrinsics.checkNotNullExpressionValue(googleAnalytics, "getInstance(...)");
        return googleAnalytics;
    }

    public final Tracker provideTracker(GoogleAnalytics googleAnalytics) {
        Intrinsics.checkNotNullParameter(googleAnalytics, "googleAnalytics");
        // Unlike the two getInstance calls, newTracker creates a fresh Tracker each time it is
        // called, configured from the XML resource.
        Tracker newTracker = googleAnalytics.newTracker(R.xml.global_tracker);
        Intrinsics.checkNotNullExpressionValue(newTracker, "newTracker(...)");
        return newTracker;
    }
}
