package app.quiz.viewmodel;

import app.di.Factory;

public abstract class CurrentUserViewModel_Factory implements Factory {
   /**
    * userSession is not set here; inject it before use.
    */
   public static CurrentUserViewModel newInstance() {
      return new CurrentUserViewModel();
   }
}
