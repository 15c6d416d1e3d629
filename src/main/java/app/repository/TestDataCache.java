/*
 * Persists quiz answers and per-test user ids in a private SharedPreferences file. The keys come
 * from CacheKeys, which joins a prefix and the given id. A stored test user is returned only while
 * its timestamp plus CACHE_DURATION lies in the future, and expired entries are left in place
 * rather than deleted. Empty ids are ignored on both reads and writes.
 */
package app.repository;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import model.TestUserId;

public final class TestDataCache {
   public static final TestDataCache.CacheKeys keys = new TestDataCache.CacheKeys();
   // Stored test users stay valid for one day.
   public static final long CACHE_DURATION = TimeUnit.DAYS.toMillis(1L);
   public Application application;
   public SharedPreferences preferences;

   public TestDataCache(Application application) {
      this.application = application;
      this.preferences = application.getSharedPreferences("TEST_DATA_PREFS", Context.MODE_PRIVATE);
   }

   public final SharedPreferences.Editor getEditor() {
      return this.preferences.edit();
   }

   public final boolean isTestValid(TestUserId testUserId) {
      // With a timestamp of 1000, this is true until currentTimeMillis reaches 1000 + 86,400,000,
      // and at that exact instant it is already false.
      return testUserId.getTimestamp() + CACHE_DURATION > System.currentTimeMillis();
   }

   public final String getAnswer(String questionId) {
      String answer = null;
      // An empty question id returns null without reading preferences, and a null id would throw
      // on length().
      if (questionId.length() > 0) {
         answer = this.preferences.getString(TestDataCache.CacheKeys.questionKey(keys, questionId), null);
      }

      return answer;
   }

   public final TestUserId getStoredTest(String testKey) {
      TestUserId result = null;
      if (testKey.length() > 0) {
         String userId = this.preferences.getString(TestDataCache.CacheKeys.userIdKey(keys, testKey), null);
         if (userId != null) {
            // A stored user id that is empty counts as absent.
            if (userId.length() == 0) {
               return null;
            }

            long timestamp = this.preferences.getLong(TestDataCache.CacheKeys.timestampKey(keys, testKey), -1L);
            // -1 is the default for a missing timestamp, so a stored timestamp of exactly -1 is
            // also treated as missing.
            if (timestamp == -1L) {
               return null;
            }

            TestUserId stored = new TestUserId(userId, timestamp);
            if (this.isTestValid(stored)) {
               result = stored;
            }
         }
      }

      return result;
   }

   public final void saveAnswer(String questionId, String answerId) {
      // Both ids must be non-empty. apply() writes to disk in the background, but a read made
      // right afterwards already sees the new value.
      if (questionId.length() > 0 && answerId.length() > 0) {
         SharedPreferences.Editor editor = this.getEditor();
         editor.putString(TestDataCache.CacheKeys.questionKey(keys, questionId), answerId);
         editor.apply();
      }

   }

   public final void saveTestUser(String testKey, TestUserId testUserId) {
      if (testKey.length() > 0) {
         SharedPreferences.Editor editor = this.getEditor();
         // The user id and the timestamp are written through one editor and one apply, so
         // getStoredTest finds both together.
         editor.putString(TestDataCache.CacheKeys.userIdKey(keys, testKey), testUserId.getUserId());
         editor.putLong(TestDataCache.CacheKeys.timestampKey(keys, testKey), testUserId.getTimestamp());
         editor.apply();
      }

   }

   public static final class CacheKeys {
      public CacheKeys() {
      }

      /**
       * These static methods forward to the instance formatters. For id q1 they give
       * KEY_QUESTION_q1, KEY_TIMESTAMP_q1 and KEY_USER_ID_q1.
       */
      public static final String questionKey(TestDataCache.CacheKeys cacheKeys, String id) {
         return cacheKeys.formatQuestionKey(id);
      }

      public static final String timestampKey(TestDataCache.CacheKeys cacheKeys, String id) {
         return cacheKeys.formatTimestampKey(id);
      }

      public static final String userIdKey(TestDataCache.CacheKeys cacheKeys, String id) {
         return cacheKeys.formatUserIdKey(id);
      }

      public final String formatQuestionKey(String id) {
         return "KEY_QUESTION_" + id;
      }

      public final String formatTimestampKey(String id) {
         return "KEY_TIMESTAMP_" + id;
      }

      public final String formatUserIdKey(String id) {
         return "KEY_USER_ID_" + id;
      }
   }
}
