/*
 * Static setter that injection code calls to assign the navigator field of a MainActivity
 * instance.
 */
package app.test.ui;

import com.zalsavan.wielkietesty.ui.main.MainActivity;

import app.navigation.ActivityNavigator;

public abstract class MainActivityNavigatorInjector {
    public static void injectNavigator(MainActivity instance, ActivityNavigator navigator) {
        instance.navigator = navigator;
    }
}
