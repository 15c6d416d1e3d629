package app.di;

import app.regulation.RegulationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ClockFactory implements Factory {
    /**
     * Delegates to the module and rejects a null result.
     */
    public static RegulationProvider provideClock(CoreModule instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideClock());
    }
}
