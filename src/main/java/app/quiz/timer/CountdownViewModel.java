package app.quiz.timer;

import android.os.CountDownTimer;

import androidx.lifecycle.s_2;

public final class CountdownViewModel extends s_2 {

  public final CountDownTimer timer;
  public final long durationMillis;

  public CountdownViewModel(final long millis) {
    durationMillis = millis;
    n(false);
    // Posts true once the whole duration has elapsed; ticks are ignored.
    timer = new CountDownTimer(durationMillis, 1000L) {
      @Override
      public void onFinish() {
        l(true);
      }

      @Override
      public void onTick(final long millisUntilFinished) {
      }
    };
  }

  @Override
  public void j() {
    super.j();
    // CountDownTimer.start() counts the full duration again from now, so after cancel() in k() the
    // timer restarts rather than resumes.
    timer.start();
  }

  @Override
  public void k() {
    super.k();
    timer.cancel();
  }
}
