package concurrent.futures;

/**
 * A callback for accepting the results of a {@link java.util.concurrent.Future} computation
 * asynchronously. To attach to a {@link ListenableFuture} use
 * {@link FutureUtils#addCallback(ListenableFuture, FutureCallback, java.util.concurrent.Executor)}.
 *
 * Exactly one of the two methods is called for each completed future.
 */
public interface FutureCallback {

  /**
   * Invoked with the result of the {@code Future} computation when it is successful.
   * This method will not be invoked if the computation failed.
   */
  void onSuccess(Object result);

  /**
   * Invoked when the {@code Future} computation failed, with the cause of the failure.
   *
   * This method will not be invoked if the computation completed normally.
   */
  void onFailure(Throwable throwable);
}
