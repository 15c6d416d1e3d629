package app.quiz.viewmodel;

import dagger.internal.Factory;

public abstract class QuestionTimerViewModel_Factory implements Factory {
   /**
    * testRepository is left null here; inject it before getRecordedAnswerId.
    */
   public static QuestionTimerViewModel newInstance() {
      return new QuestionTimerViewModel();
   }
}
