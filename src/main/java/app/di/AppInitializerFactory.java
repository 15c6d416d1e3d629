/*
 * Dagger factory entry point for AppInitializer; InitializerModule always returns a new
 * NoOpInitializer, so the null check never fails here.
 */
package app.di;

import app.core.AppInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppInitializerFactory implements Factory {
    /**
     * Delegates to the module and rejects a null initializer.
     */
    public static AppInitializer provideAppInitializer(InitializerModule instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideAppInitializer());
    }
}
