/*
 * Module behind AppInitializerFactory; each call creates a new NoOpInitializer, so nothing is
 * cached here.
 */
package app.di;

import app.core.AppInitializer;
import app.core.NoOpInitializer;

public final class InitializerModule {
    /**
     * Returns an initializer that does nothing.
     */
    public final AppInitializer provideAppInitializer() {
        return new NoOpInitializer();
    }
}
