/*
 * Static entry that fetches the default SharedPreferences through CoreModule and throws
 * NullPointerException on null.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SharedPreferencesFactory implements Factory {
    public static SharedPreferences provideSharedPreferences(CoreModule instance, Application application) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideSharedPreferences(application));
    }
}
