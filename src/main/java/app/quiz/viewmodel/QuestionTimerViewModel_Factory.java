package app.quiz.viewmodel;

import dagger.internal.Factory;

public abstract class QuestionTimerViewModel_Factory implements Factory {
   /**
    * testRepository is left null here; inject it before getQuestionText.
    */
   public static QuestionTimerViewModel newInstance() {
      return new QuestionTimerViewModel();
   }
}
