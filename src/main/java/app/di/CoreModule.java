/*
 * Supplies the app's core Android and storage objects from the Application. Resources, default
 * SharedPreferences and NotificationManagerCompat are read from the Application.
 * NotificationHelper needs the NotificationManagerCompat from provideNotificationManager, and
 * SettingsRepositoryImpl needs the preferences plus a Gson, so those providers must run first. The
 * test-action factory and regulation provider are plain objects built on each call. Each method
 * taking arguments throws NullPointerException on a null one.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationManagerCompat;

import app.navigation.NotificationHelper;
import app.regulation.DefaultRegulationProvider;
import app.regulation.RegulationProvider;
import app.settings.SettingsRepository;
import app.settings.SettingsRepositoryImpl;
import app.test.action.JsonResponseParser;
import app.test.action.TestActionFactory;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class CoreModule {
    public static final Companion COMPANION = new Companion();

    public final RegulationProvider provideRegulationProvider() {
        // Takes no input and returns a new DefaultRegulationProvider on each call.
        return new DefaultRegulationProvider();
    }

    public final NotificationHelper provideNotificationsHelper(Application application, NotificationManagerCompat notificationsManager) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(notificationsManager, "notificationsManager");
        // The helper gets both the Application and the manager, so it can post through the same
        // compat manager that provideNotificationManager returned.
        return new NotificationHelper(application, notificationsManager);
    }

    public final Resources provideResources(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Resources come from the Application, not an Activity, so they follow the app-wide
        // configuration.
        Resources resources = application.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        return resources;
    }

    public final SharedPreferences provideSharedPreferences(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The default preferences file is shared by the whole package, so anything else reading
        // default preferences sees the same keys the settings repository writes.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        return defaultSharedPreferences;
    }

    public final TestActionFactory provideTestActionFactory(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        // The TestActionFactory interface is met by a JSON parser that uses the Gson passed in, so
        // parsing follows that Gson's settings.
        return new JsonResponseParser(gson);
    }

    public final SettingsRepository provideSettingsRepository(
            SharedPreferences sharedPreferences,
            Gson gson
    ) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // Settings are stored in the given preferences, with Gson used alongside them in the
        // repository.
        return new SettingsRepositoryImpl(sharedPreferences, gson);
    }

    public final NotificationManagerCompat provideNotificationManager(Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // from wraps the system notification service for this context.
        NotificationManagerCompat from = NotificationManagerCompat.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        return from;
    }

    public static final class Companion {
    }
}
