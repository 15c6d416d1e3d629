/*
 * Concrete Navigator for an Activity; the superclass already rejects a null activity, so the
 * second null-check here never fails.
 */
package app.navigation;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityNavigator extends Navigator {

    public ActivityNavigator(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

}
