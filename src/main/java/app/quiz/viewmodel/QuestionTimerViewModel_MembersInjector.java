package app.quiz.viewmodel;

import app.repository.TestDataCache;

public abstract class QuestionTimerViewModel_MembersInjector {
   /**
    * Must run before getRecordedAnswerId or getTestRepository is called.
    */
   public static void injectTestRepository(QuestionTimerViewModel instance, TestDataCache testRepository) {
      instance.testRepository = testRepository;
   }
}
