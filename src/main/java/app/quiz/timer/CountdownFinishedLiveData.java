/*
 * LiveData that changes from false to true once a countdown of durationMillis runs out while it
 * has an active observer. The timer runs only while the LiveData is observed: onActive starts it
 * and onInactive cancels it.
 */
package app.quiz.timer;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

public final class CountdownFinishedLiveData extends MutableLiveData<Boolean> {

  public final CountDownTimer timer;
  public final long durationMillis;

  public CountdownFinishedLiveData(final long millis) {
    durationMillis = millis;
    // setValue may only be called on the main thread, so this object must be constructed there.
    setValue(false);
    // Posts true once the whole duration has elapsed; ticks are ignored.
    timer = new CountDownTimer(durationMillis, 1000L) {
      @Override
      public void onFinish() {
        postValue(true);
      }

      @Override
      public void onTick(final long millisUntilFinished) {
      }
    };
  }

  @Override
  public void onActive() {
    super.onActive();
    // CountDownTimer.start() counts the full duration again from now, so after cancel() in onInactive() the
    // timer restarts rather than resumes.
    timer.start();
  }

  @Override
  public void onInactive() {
    super.onInactive();
    timer.cancel();
  }
}
