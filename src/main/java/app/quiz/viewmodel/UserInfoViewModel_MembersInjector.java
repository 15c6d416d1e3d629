package app.quiz.viewmodel;

import app.session.UserSession;

public abstract class UserInfoViewModel_MembersInjector {
   /**
    * Must run before the lazy user info is first read.
    */
   public static void injectUserSession(UserInfoViewModel instance, UserSession userSession) {
      instance.userSession = userSession;
   }
}
