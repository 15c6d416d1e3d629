/*
 * ApiCallback subclass that forwards error and success Resources unchanged to one LiveData and
 * logs only on success. The error handler goes to ApiCallback's constructor.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import callback.ApiCallback;

import errors.DefaultErrorMessageHandler;

import logging.AppLogger;

import resource.Resource;

public final class LiveTestsCallback extends ApiCallback {
   public final MutableLiveData liveData;

   public LiveTestsCallback(MutableLiveData liveData, DefaultErrorMessageHandler handler) {
      super(handler);
      this.liveData = liveData;
   }

   @Override
   public void onError(Resource resource) {
      this.liveData.postValue(resource);
   }

   @Override
   public void onSuccess(Resource resource) {
      AppLogger.INSTANCE.log("Successfully loaded live tests information");
      this.liveData.postValue(resource);
   }
}
