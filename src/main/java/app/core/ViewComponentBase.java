package app.core;

import app.widget.WidgetInjector;
import di.InjectableComponent;
import scopes.ViewLevel;

/**
 * Gathers the view-level injector and scope into one component type.
 */
public abstract class ViewComponentBase implements WidgetInjector, ViewLevel, InjectableComponent {
}
