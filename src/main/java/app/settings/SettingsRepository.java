/*
 * Contract for reading and storing the single saved UserInfo; in SettingsRepositoryImpl, saveUser
 * simply delegates to saveUserInfo.
 */
package app.settings;

import com.zalsavan.wielkietesty.data.pojo.UserInfo;

/**
 * The stored user. The user counts as logged in once user data has been saved.
 */
public interface SettingsRepository {
    boolean isLoggedIn();

    void load();

    UserInfo getUserInfo();

    void saveUserInfo(UserInfo userInfo);

    void saveUser(UserInfo userInfo);
}
