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
 * Static setters that each write one TestViewModel field. Parameter names do not match the fields
 * they fill, so go by the field on the left of each assignment.
 */
public abstract class FieldInjector {
   
   /**
    * No null check: a null handler leaves analytics null.
    */
   public static void injectHandler(TestViewModel instance, AnalyticsRepository handler) {
      instance.analytics = handler;
   }
   
   public static void injectLiveRepository(TestViewModel instance, ServerConfigRepository liveRepository) {
      instance.configRepository = liveRepository;
   }
   
   public static void injectNavigator(TestViewModel instance, TestActionFactory navigator) {
      instance.eventFactory = navigator;
   }
   
   /**
    * The AppExecutors argument lands in executors, whatever the parameter name.
    */
   public static void injectPreferences(TestViewModel instance, AppExecutors preferences) {
      instance.executors = preferences;
   }
   
   /**
    * The GameMessageLiveData argument is stored as gameMessageLiveData.
    */
   public static void injectAnalytics(TestViewModel instance, GameMessageLiveData analytics) {
      instance.gameMessageLiveData = analytics;
   }
   
   public static void injectGson(TestViewModel instance, Gson gson) {
      instance.gson = gson;
   }
   
   public static void injectTestRepository(TestViewModel instance, TestDataCache testRepository) {
      instance.testRepository = testRepository;
   }
   
   /**
    * The SocketUrls argument is stored as gameEvents.
    */
   public static void injectNotifications(TestViewModel instance, SocketUrls notifications) {
      instance.gameEvents = notifications;
   }
   
   public static void injectUserSession(TestViewModel instance, SettingsRepository userSession) {
      instance.userSession = userSession;
   }
}
