/*
 * Caches the first value a delegate Provider returns, so later get calls return that same object
 * without asking the delegate again. Double-checked locking on volatile fields makes concurrent
 * first calls compute the value once.
 */
package app.scoping;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ScopedProvider implements Provider {

    /**
     * Sentinel that tells "not computed yet" apart from a cached null. A delegate returning null
     * is cached too, because null differs from this object.
     */
    public static final Object UNINITIALIZED = new Object();

    /** Wraps the delegate so that it is asked at most once, unless it is already a ScopedProvider. */
    public static Provider wrap(Provider delegate) {
        Preconditions.checkNotNull(delegate);
        if (delegate instanceof ScopedProvider) {
            return delegate;
        } else {
            return new ScopedProvider(delegate);
        }
    }

    public volatile Provider delegate;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        // Reads the volatile field once into a local, so the fast path costs one volatile read.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // The lock is reentrant, so if the delegate calls back into this provider on
                    // the same thread, the inner call stores its result first.
                    result = delegate.get();
                    // checkResult then compares that stored result with this one and throws when
                    // they differ.
                    instance = checkResult(instance, result);
                    // Dropping the delegate lets it be garbage collected; later calls never reach
                    // it because instance is set.
                    delegate = null;
                }
            }
        }

        return result;
    }

    public static Object checkResult(Object currentInstance, Object newInstance) {
        if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + newInstance
                    + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
