/*
 * Creates the live-test API service from a given Retrofit via NetworkModule, failing with
 * NullPointerException if the module yields null.
 */
package app.di;

import api.LiveTestApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class ApiServiceFactory implements Factory {
    public static LiveTestApiService provideApiService(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideApiService(retrofit));
    }
}
