package app.di;

import app.core.AppInitializer;
import app.core.NoOpInitializer;

public final class StorageModule {
    /**
     * Returns an initializer that does nothing.
     */
    public final AppInitializer provideStorage() {
        return new NoOpInitializer();
    }
}
