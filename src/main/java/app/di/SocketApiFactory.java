package app.di;

import app.api.SocketApi;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SocketApiFactory implements Factory {
    /**
     * Delegates to the module; a null SocketApi is rejected with NullPointerException.
     */
    public static SocketApi provideSocketApi(NetworkModule instance, Gson gson) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideSocketApi(gson));
    }
}
