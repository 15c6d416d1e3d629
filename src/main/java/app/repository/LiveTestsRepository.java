/*
 * Starts an asynchronous live-tests request and exposes its progress as LiveData. The LiveData is
 * set to loading at once, and LiveTestsCallback later posts the error or success Resource.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.LiveTestApiService;

import com.zalsavan.wielkietesty.data.networking.response.ApiResponse;
import com.zalsavan.wielkietesty.data.pojo.LiveTestInfo;

import errors.DefaultErrorMessageHandler;

import resource.Resource;

import retrofit2.Call;

public final class LiveTestsRepository {
   public final DefaultErrorMessageHandler errorMessageHandler;
   public LiveTestApiService apiService;

   public LiveTestsRepository(LiveTestApiService apiService, DefaultErrorMessageHandler defaultErrorMessageHandler) {
      this.apiService = apiService;
      this.errorMessageHandler = defaultErrorMessageHandler;
   }

   public final LiveData loadLiveTests() {
      // Each call gets its own LiveData, so separate loads never share results.
      MutableLiveData liveData = new MutableLiveData();
      // setValue is synchronous, so observers see loading first, and it must run on the main
      // thread.
      liveData.setValue(Resource.Companion.loading(null));
      Call<ApiResponse<LiveTestInfo>> call = this.apiService.getLiveTestInfo();
      call.enqueue(new LiveTestsCallback(liveData, this.errorMessageHandler));
      return liveData;
   }
}
