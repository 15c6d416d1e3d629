/*
 * Retrofit service with one GET on the relative path live-test-info, answered as a LiveTestInfo
 * inside ApiResponse; nothing is sent until the returned Call runs.
 */
package api;

import com.zalsavan.wielkietesty.data.networking.response.ApiResponse;
import com.zalsavan.wielkietesty.data.pojo.LiveTestInfo;

import retrofit2.Call;
import retrofit2.http.GET;

/** The quiz backend's live-test endpoint; ApiUrlInterceptor picks the host per request. */
public interface LiveTestApiService {

    @GET("live-test-info")
    Call<ApiResponse<LiveTestInfo>> getLiveTestInfo();
}
