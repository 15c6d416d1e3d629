/*
 * Completes a task with the installation id once the entry is unregistered, registered or errored.
 * Errors are never consumed.
 */
package app.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public class TokenResultHandler implements ResultHandler {
  public final TaskCompletionSource taskSource;

  public TokenResultHandler(TaskCompletionSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override
  public boolean handle(PersistedInstallationEntry result) {
    // Any other state returns false and leaves the task pending. trySetResult makes a repeat
    // completion a no-op.
    if (result.isUnregistered() || result.isRegistered() || result.isErrored()) {
      this.taskSource.trySetResult(result.getFirebaseInstallationId());

      return true;
    }

    return false;
  }

  @Override
  public boolean handleError(Exception exception) { return false; }
}
