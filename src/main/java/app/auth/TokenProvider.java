/*
 * Supplies Tasks: getToken may force a refresh; fetch returns another Task.
 */
package app.auth;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
  Task getToken(boolean forceRefresh);
  Task fetch();
}
