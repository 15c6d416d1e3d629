/*
 * Static entry that builds the NotificationHelper through CoreModule from the Application and the
 * notification manager, throwing NullPointerException if the module returns null.
 */
package app.di;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

import app.navigation.NotificationHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationsHelperFactory implements Factory {
    public static NotificationHelper provideNotificationsHelper(CoreModule instance, Application application, NotificationManagerCompat notificationsManager) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideNotificationsHelper(application, notificationsManager));
    }
}
