/*
 * Lets code outside TestViewModel fill its dependency fields one at a time after construction.
 * Each method only assigns its argument to the matching field: nothing is validated, no call
 * depends on another, and a repeated call replaces the earlier value. A null instance makes any of
 * them throw NullPointerException.
 */
package app.quiz.viewmodel;

import app.analytics.AnalyticsRepository;
import app.core.AppExecutors;
import app.events.GameMessageLiveData;
import app.repository.ServerConfigRepository;
import app.repository.TestDataCache;
import app.settings.SettingsRepository;
import app.socket.SocketUrls;
import app.test.action.TestActionFactory;

import com.google.gson.Gson;

/**
 * Static setters that each write one TestViewModel field.
 */
public abstract class FieldInjector {
   
   /**
    * No null check: a null repository leaves analytics null.
    */
   public static void injectAnalytics(TestViewModel instance, AnalyticsRepository analytics) {
      instance.analytics = analytics;
   }
   
   public static void injectConfigRepository(TestViewModel instance, ServerConfigRepository configRepository) {
      instance.configRepository = configRepository;
   }
   
   public static void injectActionFactory(TestViewModel instance, TestActionFactory actionFactory) {
      instance.actionFactory = actionFactory;
   }
   
   public static void injectExecutors(TestViewModel instance, AppExecutors executors) {
      instance.executors = executors;
   }
   
   public static void injectGameMessageLiveData(TestViewModel instance, GameMessageLiveData gameMessageLiveData) {
      // Stores the caller's reference, not a copy, so the view model and whoever supplied it share
      // one GameMessageLiveData object.
      instance.gameMessageLiveData = gameMessageLiveData;
   }
   
   public static void injectGson(TestViewModel instance, Gson gson) {
      instance.gson = gson;
   }
   
   public static void injectTestRepository(TestViewModel instance, TestDataCache testRepository) {
      instance.testRepository = testRepository;
   }
   
   public static void injectSocketUrls(TestViewModel instance, SocketUrls socketUrls) {
      instance.socketUrls = socketUrls;
   }
   
   public static void injectUserSession(TestViewModel instance, SettingsRepository userSession) {
      // This is TestViewModel's own userSession field; setting the one on CurrentUserViewModel or
      // UserInfoViewModel does not touch it.
      instance.userSession = userSession;
   }
}
