/*
 * Dagger factory: NetworkModule receives the graph's Gson instance and returns the
 * ConfigApiService used to download the servers list.
 */
package app.di;

import api.ConfigApiService;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigApiServiceFactory implements Factory {
    /**
     * Delegates to the module; a null ConfigApiService is rejected with NullPointerException.
     */
    public static ConfigApiService provideConfigApiService(NetworkModule instance, Gson gson) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideConfigApiService(gson));
    }
}
