/*
 * Contract for sources of session settings: three nullable getters plus a fetch that takes a
 * Kotlin Continuation.
 */
package app.sessions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface SessionConfigSource {
    Object fetchSessionConfigs(Continuation continuation);

    Boolean getSessionEnabled();

    Double getSamplingRate();

    Duration getRestartTimeout();

    public static abstract class DefaultImpls {
        /**
         * Returns Unit directly instead of a suspension marker, so a caller's fetch completes at
         * once without waiting.
         */
        public static Object fetchSessionConfigs(SessionConfigSource sessionConfigSource, Continuation continuation) {
            return Unit.INSTANCE;
        }
    }
}
