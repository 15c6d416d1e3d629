package app.core;

import components.RetainedComponentManager;
import components.ServiceComponentManager;
import contextfix.ContextChecker;
import di.InjectableComponent;

/**
 * Includes AppInjector, so the App can be injected through this component type.
 */
public abstract class ServiceComponentBase implements
    AppInjector,
    ContextChecker.FixEntryPoint,
    RetainedComponentManager.RetainedBuilderEntryPoint,
    ServiceComponentManager.ServiceBuilderEntryPoint,
    InjectableComponent {
}
