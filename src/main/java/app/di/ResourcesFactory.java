/*
 * Static entry that has CoreModule read the Application's Resources and throws
 * NullPointerException when the result is null.
 */
package app.di;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResourcesFactory implements Factory {
    public static Resources provideResources(CoreModule instance, Application application) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideResources(application));
    }
}
