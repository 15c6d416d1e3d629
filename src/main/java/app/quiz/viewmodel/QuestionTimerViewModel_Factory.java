package app.quiz.viewmodel;

import app.di.Factory;

public abstract class QuestionTimerViewModel_Factory implements Factory {
   /**
    * testRepository is left null here; inject it before getQuestionText.
    */
   public static QuestionTimerViewModel newInstance() {
      return new QuestionTimerViewModel();
   }
}
