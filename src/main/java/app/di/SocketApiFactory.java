package app.di;

import api.ConfigApiService;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SocketApiFactory implements Factory {
    /**
     * Delegates to the module; a null ConfigApiService is rejected with NullPointerException.
     */
    public static ConfigApiService provideSocketApi(NetworkModule instance, Gson gson) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideSocketApi(gson));
    }
}
