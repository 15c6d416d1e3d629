package app.di;

import android.app.Application;

import app.presenter.SettingsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsPresenterFactory implements Factory {
    /**
     * Delegates to the module; a null presenter is rejected with NullPointerException.
     */
    public static SettingsPresenter provideSettingsPresenter(AnalyticsModule instance, Application application) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideSettingsPresenter(application));
    }
}
