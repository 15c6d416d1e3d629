package app.core;

import app.messaging.MessagingServiceInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers the service-level injector and scope into one component type.
 */
public abstract class ServiceComponentBase implements MessagingServiceInjector, ServiceComponent, GeneratedComponent {
}
