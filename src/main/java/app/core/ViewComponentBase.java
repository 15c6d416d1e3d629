package app.core;

import app.widget.WidgetInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers the view-level injector and scope into one component type.
 */
public abstract class ViewComponentBase implements WidgetInjector, ServiceComponent, GeneratedComponent {
}
