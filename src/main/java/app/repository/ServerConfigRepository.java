/*
 * Fetches the server config either asynchronously as LiveData or synchronously as a Resource. Both
 * paths request the base URL with a date-formatted query parameter appended. The base URL and the
 * date pattern are read from string resources once, in the constructor, and the date is formatted
 * with a Polish locale. ConfigCallback reaches the error handler through the static
 * getErrorMessageHandler.
 */
package app.repository;

import android.content.res.Resources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.ConfigApiService;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.data.pojo.config.APIUrlConfig;

import errors.DefaultErrorMessageHandler;

import logging.AppLogger;

import resource.Resource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Response;

public final class ServerConfigRepository {
   public final Resources resources;
   public final String configUrl;
   public final DefaultErrorMessageHandler errorMessageHandler;
   public final SimpleDateFormat cacheDateFormat;
   public ConfigApiService apiService;

   public ServerConfigRepository(ConfigApiService apiService, Resources resources, DefaultErrorMessageHandler defaultErrorMessageHandler) {
      this.apiService = apiService;
      this.resources = resources;
      this.errorMessageHandler = defaultErrorMessageHandler;
      this.configUrl = resources.getString(R.string.API_CONFIG_URL);
      this.cacheDateFormat = new SimpleDateFormat(resources.getString(R.string.API_CACHE_ATTRIBUTE_DATE_PATTERN), new Locale("pl"));
   }

   public static final DefaultErrorMessageHandler getErrorMessageHandler(ServerConfigRepository repository) {
      return repository.errorMessageHandler;
   }

   // Date-based query parameter appended to the config URL so cached responses expire.
   public final synchronized String buildCacheParam() {
      // SimpleDateFormat is not thread-safe, and this one instance is shared by the async and
      // blocking loads, hence the synchronized method.
      String timestamp = this.cacheDateFormat.format(new Date());
      AppLogger.INSTANCE.log("CACHE TIMESTAMP ATTRIBUTE: " + timestamp);
      return "v=" + timestamp;
   }

   public final String buildConfigUrl() {
      // The result has the form configUrl?v=<formatted date>, so every request made within the
      // same formatted value uses the same URL.
      String path = this.configUrl + "?" + this.buildCacheParam();
      AppLogger.INSTANCE.log("FINAL SERVER CONFIG PATH: " + path);
      return path;
   }

   public final LiveData loadConfig() {
      MutableLiveData liveData = new MutableLiveData();
      liveData.setValue(Resource.Companion.loading(null));
      this.apiService.getConfig(this.buildConfigUrl()).enqueue(new ConfigCallback(liveData, this));
      return liveData;
   }

   public final Resource loadConfigNow() {
      Resource result;
      try {
         // execute() blocks the calling thread, so loadConfigNow must not be called on the main
         // thread.
         Response response = this.apiService.getConfig(this.buildConfigUrl()).execute();
         APIUrlConfig config = (APIUrlConfig) response.body();
         // Unlike ConfigCallback, a successful response with a null body counts as an error here.
         if (response.isSuccessful() && config != null) {
            result = Resource.Companion.success(config);
         } else {
            result = Resource.Companion.error(this.errorMessageHandler.getResponseErrorMessage(response));
         }
      } catch (Exception e) {
         result = Resource.Companion.error(this.errorMessageHandler.getThrowableErrorMessage(e));
      }

      return result;
   }
}
