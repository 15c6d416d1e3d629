/*
 * Fills userSession, which getUserSession otherwise rejects with
 * UninitializedPropertyAccessException.
 */
package app.quiz.viewmodel;

import app.settings.SettingsRepository;

public abstract class CurrentUserViewModel_MembersInjector {
   public static void injectUserSession(CurrentUserViewModel instance, SettingsRepository userSession) {
      instance.userSession = userSession;
   }
}
