/*
 * Dagger factory for RegulationProvider, taken from CoreModule without arguments;
 * UserDataSettingsFragment receives it in its userDataFormProvider field.
 */
package app.di;

import app.regulation.RegulationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RegulationProviderFactory implements Factory {
    /**
     * Delegates to the module and rejects a null result.
     */
    public static RegulationProvider provideRegulationProvider(CoreModule instance) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideRegulationProvider());
    }
}
