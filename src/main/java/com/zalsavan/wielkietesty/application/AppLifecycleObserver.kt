/*
 * Publishes whether the observed lifecycle is started, setting true on ON_START and false on
 * ON_STOP through one shared LiveData.
 */
package com.zalsavan.wielkietesty.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleObserver : LifecycleObserver {
    /**
     * Holds no value until the first start or stop event arrives.
     */
    val foregroundState : MutableLiveData<Boolean> = MutableLiveData()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        foregroundState.value = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        foregroundState.value = true
    }

}
