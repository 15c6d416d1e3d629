/*
 * Abstract main-thread coroutine dispatcher that also supports delays; the marker constructor only
 * delegates to the no-argument one.
 */
package crash;

import coroutines.Delay;
import coroutines.MainCoroutineDispatcher;
import jvm.DefaultConstructorMarker;

public abstract class DispatcherBase extends MainCoroutineDispatcher implements Delay {
    public DispatcherBase(DefaultConstructorMarker marker) {
        this();
    }

    public DispatcherBase() {
    }
}
