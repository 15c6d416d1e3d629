package concurrent.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import util.Checks;
import util.DebugStrings;

/**
 * Static helpers for attaching callbacks to {@link ListenableFuture}s and reading finished
 * futures.
 */
public abstract class FutureUtils extends FutureUtilsBase {
  /**
   * Runs {@code callback} on {@code executor} once {@code future} completes, passing either its
   * result or the cause of its failure.
   */
  public static void addCallback(
      final ListenableFuture future,
      FutureCallback callback,
      Executor executor) {
    // Checked here so a null callback fails at registration, not later on the executor.
    Checks.checkNotNull(callback);
    future.addListener(new CallbackRunnable(future, callback), executor);
  }

  public static final class CallbackRunnable implements Runnable {
    public final Future future;
    public final FutureCallback callback;

    public CallbackRunnable(Future future, FutureCallback callback) {
      this.future = future;
      this.callback = callback;
    }

    public void run() {
      Object value;
      try {
        value = getDone(future);
      } catch (ExecutionException e) {
        // Hands over the wrapped cause, not the ExecutionException itself; runtime exceptions and
        // errors from reading go through unchanged.
        callback.onFailure(e.getCause());
        return;
      } catch (RuntimeException e) {
        callback.onFailure(e);
        return;
      } catch (Error e) {
        callback.onFailure(e);
        return;
      }
      // Outside the try, so an exception thrown by onSuccess propagates instead of also reaching
      // onFailure.
      callback.onSuccess(value);
    }

    public String toString() {
        return DebugStrings.toStringHelper(this).add(callback).toString();
    }
  }

  /**
   * Returns the value of a future that must already be done; a failed computation surfaces as
   * an {@link ExecutionException}.
   */
  public static Object getDone(Future future) throws ExecutionException {
    // Callers must pass a future that has already finished; a pending one is rejected before the
    // result is read.
    Checks.checkArgument(future.isDone(), "Future was expected to be done: %s", future);
    return FutureGetter.getResult(future);
  }
}
