package app.di;

import app.core.AppInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StorageFactory implements Factory {
    /**
     * Delegates to the module and rejects a null initializer.
     */
    public static AppInitializer provideStorage(StorageModule instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideStorage());
    }
}
