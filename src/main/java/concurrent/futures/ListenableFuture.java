package concurrent.futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link java.util.concurrent.Future} that accepts completion listeners. This is an
 * extension of the {@link java.util.concurrent.Future} interface.
 */
public interface ListenableFuture extends Future {

  /**
   * Registers a listener to be run on the given executor when the {@code Future} completes.
   */
  void addListener(Runnable listener, Executor exec);

}
