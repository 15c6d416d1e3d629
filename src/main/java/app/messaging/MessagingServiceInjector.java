/*
 * Injection entry point for TvpFirebaseMessagingService, paired with the field setters in
 * MessagingServiceMembersInjector.
 */
package app.messaging;

import com.zalsavan.wielkietesty.service.TvpFirebaseMessagingService;

public interface MessagingServiceInjector {
    void inject(TvpFirebaseMessagingService service);
}
