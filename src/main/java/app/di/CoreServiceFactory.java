package app.di;

import android.app.Application;

import app.presenter.SettingsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CoreServiceFactory implements Factory {
    /**
     * Delegates to the module; a null presenter is rejected with NullPointerException.
     */
    public static SettingsPresenter provideCoreService(AnalyticsModule instance, Application application) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideCoreService(application));
    }
}
