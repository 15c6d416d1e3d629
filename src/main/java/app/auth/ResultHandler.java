/*
 * Receives installation entries or errors; each method returns whether it handled them.
 */
package app.auth;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface ResultHandler {
  boolean handle(PersistedInstallationEntry result);
  boolean handleError(Exception exception);
}
