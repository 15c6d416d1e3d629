/*
 * Static entry that builds the SettingsRepository via CoreModule from SharedPreferences and Gson,
 * throwing NullPointerException if the module returns null.
 */
package app.di;

import android.content.SharedPreferences;

import app.settings.SettingsRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsRepositoryFactory implements Factory {
    public static SettingsRepository provideSettingsRepository(CoreModule instance, SharedPreferences sharedPreferences, Gson gson) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideSettingsRepository(sharedPreferences, gson));
    }
}
