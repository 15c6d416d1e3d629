/*
 * Publishes app foreground state as LiveData: true on lifecycle ON_START and false on ON_STOP.
 * postValue lets these callbacks run on any thread. With rapid changes, observers may see only the
 * latest value.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

public final class ForegroundObserver implements LifecycleObserver {

  public final MutableLiveData liveData = new MutableLiveData();

  public final MutableLiveData getLiveData() {
    return this.liveData;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public final void onBackground() {
    this.liveData.postValue(false);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void onForeground() {
    this.liveData.postValue(true);
  }
}
