package app.quiz.viewmodel;

import app.session.UserSession;

public abstract class CurrentUserViewModel_MembersInjector {
   /**
    * Must run before getUserInfoLiveData or saveUserInfo.
    */
   public static void injectUserSession(CurrentUserViewModel instance, UserSession userSession) {
      instance.userSession = userSession;
   }
}
