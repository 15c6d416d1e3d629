package app.core;

import app.home.HomeActivityInjector;
import hilt.LiveTestActivityInjector;
import app.test.ui.MainActivityInjector;
import components.FragmentComponentManager;
import di.InjectableComponent;
import scopes.AppLevel;
import viewmodel.ViewModelFactories;

/**
 * Gathers the application-level injectors and entry points so one component type serves all of
 * them.
 */
public abstract class AppComponentBase
        implements LiveTestActivityInjector,
        MainActivityInjector,
        app.registration.ActivityInjector,
        app.settings.SettingsActivityInjector,
        HomeActivityInjector,
        AppLevel,
        ViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentBuilderEntryPoint,
        InjectableComponent {}
