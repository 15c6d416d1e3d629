package app.navigation;

import android.app.Activity;

import runtime.NullChecks;

/**
 * Concrete Navigator; adds nothing beyond a repeated activity check.
 */
public final class ActivityNavigator extends Navigator {

    public ActivityNavigator(Activity activity) {
        super(activity);
        NullChecks.checkNotNullParameter(activity, "activity");
    }

}
