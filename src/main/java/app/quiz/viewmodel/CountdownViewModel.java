/*
 * Owns one CountdownLiveData created with maxDuration, fixed at 40, and forwards startCountdown
 * and stopCountdown straight to its startTimer and stopTimer.
 */
package app.quiz.viewmodel;

import androidx.lifecycle.ViewModel;

public final class CountdownViewModel extends ViewModel {
   public final CountdownLiveData countdown;
   
   public final int maxDuration;
   
   public CountdownViewModel() {
      super();
      this.maxDuration = 40;
      this.countdown = new CountdownLiveData(this.maxDuration);
   }
   
   public final CountdownLiveData getCountdown() {
      return this.countdown;
   }
   
   public final void startCountdown() {
      this.countdown.startTimer();
   }
   
   public final void stopCountdown() {
      this.countdown.stopTimer();
   }
}
