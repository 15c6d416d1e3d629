/*
 * Retrofit callback that posts the result of the config request to the given LiveData as a
 * Resource. A successful (2xx) response gives success with its body, and any other outcome gives
 * error. Error messages come from the repository's handler through its static accessor.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import resource.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConfigCallback implements Callback {
   public final MutableLiveData liveData;
   public final ServerConfigRepository repository;

   public ConfigCallback(MutableLiveData liveData, ServerConfigRepository repository) {
      this.liveData = liveData;
      this.repository = repository;
   }

   @Override
   public void onFailure(Call call, Throwable t) {
      this.liveData.postValue(Resource.Companion.error(ServerConfigRepository.getErrorMessageHandler(this.repository).getThrowableErrorMessage(t)));
   }

   @Override
   public void onResponse(Call call, Response response) {
      if (response.isSuccessful()) {
         // A null body still posts success here, while loadConfigNow reports it as an error.
         this.liveData.postValue(Resource.Companion.success(response.body()));
      } else {
         this.liveData.postValue(Resource.Companion.error(ServerConfigRepository.getErrorMessageHandler(this.repository).getResponseErrorMessage(response)));
      }
   }
}
