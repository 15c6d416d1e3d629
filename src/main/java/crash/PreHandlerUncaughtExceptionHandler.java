/*
 * Registers under the CoroutineExceptionHandler key, so coroutines find it in their context.
 * handleException asks getPreHandler for the reflective getter, calls it with no receiver, and
 * gives the exception and the current thread to whatever handler it returns. Outside those API
 * levels, or when the lookup or the getter yields nothing usable, the exception goes nowhere.
 */
package crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import coroutinecontext.AbstractCoroutineContextElement;
import coroutinecontext.CoroutineContext;
import coroutines.CoroutineExceptionHandler;

/**
 * Passes uncaught exceptions to the platform's uncaught exception pre-handler on API 26 and 27.
 */
public final class PreHandlerUncaughtExceptionHandler
        extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {

    /**
     * The instance itself means "not looked up yet", because null is a valid cached result meaning
     * the getter is unavailable.
     */
    private volatile Object _preHandler = this;

    public PreHandlerUncaughtExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Method preHandler = getPreHandler();
            Object handler = null;
            if (preHandler != null) {
                // A null receiver works because only static methods are cached. Reflection
                // failures propagate as the declared checked exceptions.
                handler = preHandler.invoke(null);
            }
            // instanceof is also false for null, so a missing pre-handler is skipped.
            if (handler instanceof Thread.UncaughtExceptionHandler) {
                ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

    /**
     * Looks up the hidden static pre-handler getter once and caches the result, null if unavailable.
     */
    public final Method getPreHandler() {
        Object result = _preHandler;
        if (result != this) {
            return (Method) result;
        }

        result = null;
        try {
            Method preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            int modifiers = preHandler.getModifiers();
            // Only a public static method is kept, since handleException invokes it without an
            // instance.
            if (Modifier.isPublic(modifiers) &&
                    Modifier.isStatic(modifiers)) {
                result = preHandler;
            }
        } catch (Throwable ignored) {
        }

        // Failed lookups are cached too, so a single thread searches at most once. Racing first
        // calls may each search, and the last write wins.
        _preHandler = result;
        return (Method) result;
    }
}
