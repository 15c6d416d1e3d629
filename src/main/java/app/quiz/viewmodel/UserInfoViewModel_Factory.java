/*
 * Creates a UserInfoViewModel whose userSession must be injected before use.
 */
package app.quiz.viewmodel;

import dagger.internal.Factory;

public abstract class UserInfoViewModel_Factory implements Factory {
   public static UserInfoViewModel newInstance() {
      return new UserInfoViewModel();
   }
}
