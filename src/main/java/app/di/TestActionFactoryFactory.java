/*
 * Dagger factory for TestActionFactory; CoreModule is given the graph's Gson, just as
 * ConfigApiServiceFactory hands Gson to NetworkModule.
 */
package app.di;

import app.test.action.TestActionFactory;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TestActionFactoryFactory implements Factory {
    /**
     * Delegates to the module; a null parser is rejected with NullPointerException.
     */
    public static TestActionFactory provideTestActionFactory(CoreModule instance, Gson gson) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideTestActionFactory(gson));
    }
}
