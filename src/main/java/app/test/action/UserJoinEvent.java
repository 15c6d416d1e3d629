/*
 * Wraps one UserJoinResult as an event object whose constructor refuses null.
 */
package app.test.action;

import com.zalsavan.wielkietesty.data.pojo.UserJoinResult;

import kotlin.jvm.internal.Intrinsics;

public final class UserJoinEvent {
    /**
     * Public and assignable, so a later write skips the constructor's null check.
     */
    public UserJoinResult user;

    /**
     * Carries the login result of a user_logged event. Construction rejects a null result.
     */
    public UserJoinEvent(UserJoinResult user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    public final UserJoinResult getUser() {
        return user;
    }
}
