/*
 * Robolectric tests for the two routes the splash screen takes after its delay: to the first-run
 * form when no user is saved, or to the main screen when one is. routeAfterSplash checks that the
 * manifest's App finished injection, saves user data only after create, and checks that nothing
 * starts one millisecond before the delay ends. It returns the intent started once the delay is
 * reached.
 */
package com.zalsavan.wielkietesty.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.zalsavan.wielkietesty.application.App;
import com.zalsavan.wielkietesty.data.pojo.UserInfo;
import com.zalsavan.wielkietesty.ui.main.MainActivity;
import com.zalsavan.wielkietesty.ui.registration.InitialUserDataActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start paths: the manifest's App builds the graph, the splash routes after its 1500 ms. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent routeAfterSplash(boolean userSaved) {
        App app = ApplicationProvider.getApplicationContext();
        assertTrue(app.injected);
        // Only create() runs here, so the user session exists but the timed route has not been
        // scheduled yet.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        if (userSaved) {
            // Saved before start and resume, so the route decision sees the saved user.
            splash.getUserSession().saveUserInfo(new UserInfo(0, "Anna", "Opole", "anna@example.com", "opolskie",
                    "25-34", 1, 1, 1, "", "woman", "", "", "android"));
        }
        controller.start().resume();
        // At 1499 ms the timer has not fired; one more millisecond reaches the 1500 ms boundary
        // and the splash finishes and starts its target.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensTheFirstRunForm() {
        assertEquals(InitialUserDataActivity.class.getName(), routeAfterSplash(false).getComponent().getClassName());
    }

    @Test
    public void laterStartOpensTheMainScreen() {
        assertEquals(MainActivity.class.getName(), routeAfterSplash(true).getComponent().getClassName());
    }
}
