/*
 * Measures how long a question takes by storing millisecond wall-clock stamps in two LiveData
 * fields, and looks up recorded answers in an injected TestDataCache. markStart and markEnd each
 * stamp one side. getElapsedTime subtracts start from end and returns null until an end stamp
 * exists.
 */
package app.quiz.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.TestDataCache;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionTimerViewModel extends ViewModel {
   public final MutableLiveData endTime;
   
   public final int maxRetries;
   
   public final MutableLiveData startTime;
   
   public final CountdownLiveData timer;
   
   public TestDataCache testRepository;
   
   public QuestionTimerViewModel() {
      super();
      this.maxRetries = 5;
      this.startTime = new MutableLiveData();
      this.endTime = new MutableLiveData();
      this.timer = new CountdownLiveData(5);
   }
   
   public final Long getElapsedTime() {
      Long endValue = (Long)this.endTime.getValue();
      if (endValue != null) {
         long end = ((Number)endValue).longValue();
         Object startValue = this.startTime.getValue();
         // Needs startTime whenever endTime is set: a start of 1000 and an end of 4500 give 3500,
         // but a missing start throws NullPointerException here.
         Intrinsics.checkNotNull(startValue);
         return end - ((Number)startValue).longValue();
      } else {
         return null;
      }
   }
   
   public final String getRecordedAnswerId(String questionId) {
      Intrinsics.checkNotNullParameter(questionId, "questionId");
      return this.getTestRepository().getAnswer(questionId);
   }
   
   public final TestDataCache getTestRepository() {
      TestDataCache repository = this.testRepository;
      TestDataCache result = null;
      if (repository != null) {
         result = repository;
      } else {
         // Fails through Intrinsics when testRepository was never injected.
         Intrinsics.throwUninitializedPropertyAccessException("testRepository");
      }

      return result;
   }
   
   public final void markEnd() {
      // setValue requires the main thread, unlike markStart, which may be called from any thread.
      this.endTime.setValue(System.currentTimeMillis());
   }
   
   public final void markStart() {
      // postValue sets startTime on a later main-thread turn, so a getElapsedTime in the same turn
      // after markEnd can still find it empty.
      this.startTime.postValue(System.currentTimeMillis());
   }
}
