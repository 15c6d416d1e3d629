/*
 * Contract for one asynchronous fetch given a map and two two-argument callbacks.
 */
package app.sessions;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface SettingsFetcher {
    Object fetch(Map map, Function2 firstHandler, Function2 secondHandler, Continuation continuation);
}
