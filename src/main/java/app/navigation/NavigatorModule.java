/*
 * Supplies the navigator binding: each call constructs a new ActivityNavigator around the given
 * activity.
 */
package app.navigation;

import android.app.Activity;

import dagger.internal.Factory;

public abstract class NavigatorModule implements Factory {

    public static ActivityNavigator provideNavigator(Activity activity) {
        return new ActivityNavigator(activity);
    }

}
