/*
 * Stores one UserInfo as JSON under a single preferences key and caches the parsed object in a
 * field. Reads parse lazily; writes update the cache first and then the preferences.
 */
package app.settings;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalsavan.wielkietesty.data.pojo.UserInfo;

/**
 * Keeps the user in SharedPreferences as Gson JSON.
 */
public final class SettingsRepositoryImpl implements SettingsRepository {
    private static final String KEY_USER_INFO = "user_info";

    private final SharedPreferences sharedPreferences;
    private final Gson gson;
    private UserInfo userInfo;

    public SettingsRepositoryImpl(SharedPreferences sharedPreferences, Gson gson) {
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
    }

    @Override
    public boolean isLoggedIn() {
        // Only the presence of the key decides; the stored JSON is not parsed.
        return sharedPreferences.contains(KEY_USER_INFO);
    }

    @Override
    public void load() {
        String json = sharedPreferences.getString(KEY_USER_INFO, null);
        // With no stored key the cache stays null, so getUserInfo returns null and tries to load
        // again on its next call.
        userInfo = json == null ? null : gson.fromJson(json, UserInfo.class);
    }

    @Override
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            load();
        }
        return userInfo;
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // apply writes to disk in the background; the cache is already set, so getUserInfo sees
        // the new user at once.
        sharedPreferences.edit().putString(KEY_USER_INFO, gson.toJson(userInfo)).apply();
    }

    @Override
    public void saveUser(UserInfo userInfo) {
        saveUserInfo(userInfo);
    }
}
