package app.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

import storage.TokenResult;

/**
 * Completes the token task with an AuthToken once a registered, unexpired result arrives.
 */
public class AuthResultHandler implements ResultHandler {
  public final TokenStore store;
  public final TaskCompletionSource taskSource;

  public AuthResultHandler(TokenStore store, TaskCompletionSource taskSource) {
    this.store = store;
    this.taskSource = taskSource;
  }

  @Override
  public boolean handle(final TokenResult result) {
    // Unregistered or expired results return false and leave the task pending.
    if (result.isRegistered() && !this.store.isExpired(result)) {
      // setResult throws if the task is already complete, unlike trySetResult.
      this.taskSource.setResult(AuthToken
          .builder()
          .setToken(result.getToken())
          .setExpiresIn(result.getExpiresIn())
          .setCreationTime(result.getCreationTime())
          .build());

      return true;
    }

    return false;
  }

  @Override
  public boolean handleError(Exception exception) {
    // trySetException ignores an already completed task, yet the error still counts as handled.
    this.taskSource.trySetException(exception);

    return true;
  }
}
