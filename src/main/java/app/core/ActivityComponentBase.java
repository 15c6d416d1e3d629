package app.core;

import app.splash.SplashActivityInjector;
import hilt.LiveTestActivityInjector;
import app.test.ui.MainActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers the activity-level injectors and entry points so one component type serves all of
 * them.
 */
public abstract class ActivityComponentBase
        implements LiveTestActivityInjector,
        MainActivityInjector,
        app.registration.ActivityInjector,
        app.settings.SettingsActivityInjector,
        SplashActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {}
