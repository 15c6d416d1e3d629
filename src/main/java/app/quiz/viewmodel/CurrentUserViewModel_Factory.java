/*
 * Creates a CurrentUserViewModel with userSession unset; injection must follow before use.
 */
package app.quiz.viewmodel;

import dagger.internal.Factory;

public abstract class CurrentUserViewModel_Factory implements Factory {
   public static CurrentUserViewModel newInstance() {
      return new CurrentUserViewModel();
   }
}
