/*
 * Turns a persisted installation entry into an installation token result when it can. handle
 * completes the task only for a registered entry whose auth token the store does not report as
 * expired. handleError always fails the task and reports the error as handled.
 */
package app.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.installations.Utils;
import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Completes the token task with an InstallationTokenResult once a registered, unexpired result arrives.
 */
public class AuthResultHandler implements ResultHandler {
  public final Utils store;
  public final TaskCompletionSource taskSource;

  public AuthResultHandler(Utils store, TaskCompletionSource taskSource) {
    this.store = store;
    this.taskSource = taskSource;
  }

  @Override
  public boolean handle(final PersistedInstallationEntry result) {
    // Both checks must pass. Any other entry returns false and leaves the task pending for a later
    // entry.
    if (result.isRegistered() && !this.store.isAuthTokenExpired(result)) {
      // setResult throws if the task is already complete, so each handler instance can succeed at
      // most once.
      this.taskSource.setResult(InstallationTokenResult
          .builder()
          .setToken(result.getAuthToken())
          .setTokenExpirationTimestamp(result.getExpiresInSecs())
          .setTokenCreationTimestamp(result.getTokenCreationEpochInSecs())
          .build());

      return true;
    }

    return false;
  }

  @Override
  public boolean handleError(Exception exception) {
    // trySetException is a no-op on a task that is already complete.
    this.taskSource.trySetException(exception);

    return true;
  }
}
