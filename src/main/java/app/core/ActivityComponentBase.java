package app.core;

import components.ActivityComponentManager;
import components.RetainedComponentManager;
import di.InjectableComponent;
import scopes.ActivityLevel;

/**
 * Gathers the activity-level entry points into one component type.
 */
public abstract class ActivityComponentBase
        implements ActivityLevel, ActivityComponentManager.ActivityBuilderEntryPoint,
        RetainedComponentManager.RetainedComponentEntryPoint, InjectableComponent {
}
