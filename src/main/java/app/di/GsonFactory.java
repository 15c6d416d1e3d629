/*
 * Asks NetworkModule for a Gson and throws NullPointerException if it returns null.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GsonFactory implements Factory {
    public static Gson provideGson(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideGson());
    }
}
