/*
 * Sets userSession, required before getUserInfoLiveData or saveUserInfo reach getUserSession.
 */
package app.quiz.viewmodel;

import app.settings.SettingsRepository;

public abstract class UserInfoViewModel_MembersInjector {
   public static void injectUserSession(UserInfoViewModel instance, SettingsRepository userSession) {
      instance.userSession = userSession;
   }
}
