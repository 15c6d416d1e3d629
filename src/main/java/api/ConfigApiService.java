/*
 * Retrofit service with one GET; the passed string becomes the request address, and a relative one
 * is resolved against the base URL.
 */
package api;

import com.zalsavan.wielkietesty.data.pojo.config.APIUrlConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Downloads the server config (the "servers" list) from a full URL. */
public interface ConfigApiService {

    @GET
    Call<APIUrlConfig> getConfig(@Url String url);
}
