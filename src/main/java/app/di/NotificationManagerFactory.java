/*
 * Static entry that asks CoreModule for a NotificationManagerCompat bound to the Application and
 * throws NullPointerException on a null result.
 */
package app.di;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationManagerFactory implements Factory {
    public static NotificationManagerCompat provideNotificationManager(CoreModule instance, Application context) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideNotificationManager(context));
    }
}
