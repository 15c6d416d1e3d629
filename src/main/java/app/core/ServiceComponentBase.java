package app.core;

import app.widget.WidgetInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers the service-level injector and scope into one component type.
 */
public abstract class ServiceComponentBase implements WidgetInjector, ServiceComponent, GeneratedComponent {
}
