/*
 * Robolectric tests that drive MainActivity against a local QuizRestServer fed from a JSON fixture
 * or a temp file. Each test starts the server, then builds and sets up the activity. It polls the
 * main looper with waitFor until the test page shows the card, the placeholder or the error
 * dialog, and then checks views, dialogs and started intents. Helpers reach the test page through
 * the main page's child fragment manager, so they rely on that fragment layout. The server field
 * is shared with tearDown, which stops it after every test.
 */
package com.zalsavan.wielkietesty.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.app.NotificationManager;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.test.ui.TestPageFragment;
import app.ui.binding.CurrentTestBinding;
import app.ui.binding.DrawerMenuBinding;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview;
import com.zalsavan.wielkietesty.ui.livetest.LiveTestActivity;
import com.zalsavan.wielkietesty.ui.settings.SettingsActivity;
import com.zalsavan.wielkietesty.ui.widget.pager.NoTestPlaceholderView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import quizserver.QuizRestServer;

import tests.AboutFragment;

/** The main screen as the app opens it, with the closest live test read from the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Null in tests that never start a server, such as the error-dialog, Facebook and
     * back-navigation tests, so tearDown checks for null first.
     */
    private QuizRestServer server;
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Stops the server so the next test can start its own on the same port.
        if (server != null) server.stop();
    }

    /**
     * Assigns the field before starting, so tearDown can stop the server even if an assertion
     * fails later in the test.
     */
    private void startServer(Path data) throws Exception {
        server = new QuizRestServer(data, List.of("http://localhost:8098"));
        server.start();
    }

    private MainActivity launch() {
        // setup() takes the activity through create, start and resume, so loading from the server
        // begins before the test gets the activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Polls until the condition holds or ten seconds pass. The real sleep lets the server thread
     * and network answers arrive, and idling the main looper delivers posted results to the views.
     * The condition is checked before each sleep, so one that already holds returns at once.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Fails with "timed out" instead of looping forever when the screen never reaches the
            // expected state.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static TestPageFragment testPage(MainActivity activity) {
        // Assumes the activity's current fragment is the main page and that its first child
        // fragment is the TestPageFragment. Any other layout throws a ClassCastException or an
        // IndexOutOfBoundsException.
        Fragment mainPage = activity.getCurrentFragment();
        return (TestPageFragment) mainPage.getChildFragmentManager().getFragments().get(0);
    }

    private static CurrentTestBinding page(MainActivity activity) {
        return testPage(activity).getBinding();
    }

    private static DrawerMenuBinding drawer(MainActivity activity) {
        // The drawer's menu views sit in a nested binding inside the activity's view binding.
        return activity.viewBinding.drawerContentBinding;
    }

    private MainActivity launchWithTodaysTest() throws Exception {
        startServer(Paths.get("stubs/data/rest_live_test.json"));
        MainActivity activity = launch();
        // The card becomes visible only once the closest test has been read, so later assertions
        // see the loaded data.
        waitFor(() -> page(activity).currentTestCard.getRoot().getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void showsTheClosestTestsCardReadFromTheServer() throws Exception {
        MainActivity activity = launchWithTodaysTest();

        CurrentTestBinding page = page(activity);
        assertEquals("Wielki Test o Polsce", page.currentTestCard.testTitle.getText().toString());
        assertTrue(page.currentTestCard.playButton.isEnabled());
        // With a test present, the placeholder is hidden rather than shown alongside the card.
        assertEquals(View.GONE, page.noTestPlaceholderView.getVisibility());
    }

    @Test
    public void aTestOnAnotherDayCannotBePlayedYet() throws Exception {
        // A temp copy of the fixture lets this test change one field without touching the shared
        // fixture file.
        Path data = Files.createTempFile("rest", ".json");
        // The replacement is literal: if the fixture writes the field with other spacing, the data
        // stays at day 0 and the play-button assertion fails.
        Files.writeString(data, Files.readString(Paths.get("stubs/data/rest_live_test.json"))
                .replace("\"days_from_today\": 0", "\"days_from_today\": 3"));
        startServer(data);
        MainActivity activity = launch();
        waitFor(() -> page(activity).currentTestCard.getRoot().getVisibility() == View.VISIBLE);

        // Three days away, the card still shows but cannot be played.
        assertFalse(page(activity).currentTestCard.playButton.isEnabled());
    }

    @Test
    public void showsThePlaceholderWhenTheServerHasNoTest() throws Exception {
        Path data = Files.createTempFile("rest", ".json");
        // Data with only a placeholder and no test, which makes the page hide the card and show
        // the placeholder.
        Files.writeString(data, "{\"placeholder\": {\"mobile_background_image_url\": \"\","
                + " \"mobile_placeholder_text\": \"Wkrótce nowy test\"}}");
        startServer(data);
        MainActivity activity = launch();
        // Both conditions are awaited, so the check does not pass on a frame where the placeholder
        // is already shown but the card is not yet hidden.
        waitFor(() -> page(activity).noTestPlaceholderView.getVisibility() == View.VISIBLE
                && page(activity).currentTestCard.getRoot().getVisibility() == View.GONE);

        NoTestPlaceholderView placeholder = page(activity).noTestPlaceholderView;
        assertEquals("Wkrótce nowy test", placeholder.binding.placeholderText.getText().toString());
        assertEquals(activity.getString(R.string.message_we_will_inform_you_about_test),
                placeholder.binding.notificationsMessage.getText().toString());
        // The button opens the system notification settings, checked by the action of the started
        // intent.
        placeholder.binding.bottomButton.performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void withNotificationsOffThePlaceholderAsksForThePermission() throws Exception {
        Path data = Files.createTempFile("rest", ".json");
        // Empty placeholder text, so the page falls back to the app's own message_no_test_now
        // string.
        Files.writeString(data, "{\"placeholder\": {\"mobile_background_image_url\": \"\", \"mobile_placeholder_text\": \"\"}}");
        startServer(data);
        // Notifications are turned off before launch, so the placeholder renders in its turn-on
        // state from the start.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity activity = launch();
        waitFor(() -> page(activity).noTestPlaceholderView.getVisibility() == View.VISIBLE
                && page(activity).currentTestCard.getRoot().getVisibility() == View.GONE);

        NoTestPlaceholderView placeholder = page(activity).noTestPlaceholderView;
        assertEquals(activity.getString(R.string.message_no_test_now), placeholder.binding.placeholderText.getText().toString());
        assertEquals(activity.getString(R.string.turn_on_notifications), placeholder.binding.bottomButton.getText().toString());
        // Records any request made while starting (it may be null), so the click can be shown to
        // make a new request.
        ShadowActivity.PermissionsRequest onStart = shadowOf(activity).getLastRequestedPermission();
        placeholder.binding.bottomButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A different request object proves the click itself asked again, rather than the test
        // seeing the request made at startup.
        assertNotSame(onStart, request);
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
    }

    @Test
    public void retriesAfterAnErrorWhenTheServerIsDown() throws Exception {
        // No server is started, so the first load fails and the test page shows its error dialog.
        MainActivity activity = launch();
        waitFor(() -> testPage(activity).getChildFragmentManager().findFragmentByTag("NETWORK_ERROR_DIALOG") != null);
        DialogFragment dialog = (DialogFragment) testPage(activity).getChildFragmentManager()
                .findFragmentByTag("NETWORK_ERROR_DIALOG");

        // The server must be running before the retry click, or the retry fails too and the card
        // never appears.
        startServer(Paths.get("stubs/data/rest_live_test.json"));
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> page(activity).currentTestCard.getRoot().getVisibility() == View.VISIBLE);
    }

    @Test
    public void closingTheErrorDialogLeavesTheApp() throws Exception {
        MainActivity activity = launch();
        waitFor(() -> testPage(activity).getChildFragmentManager().findFragmentByTag("NETWORK_ERROR_DIALOG") != null);
        DialogFragment dialog = (DialogFragment) testPage(activity).getChildFragmentManager()
                .findFragmentByTag("NETWORK_ERROR_DIALOG");

        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The finish requested by the negative button takes effect only after the main looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Plays the current test, answers the start dialog and checks the LiveTestActivity intent.
     * getNextStartedActivity consumes the intent, so the method can be called again on the same
     * activity.
     */
    private static void chooseAndCheck(MainActivity activity, boolean participate) {
        page(activity).currentTestCard.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike the network error dialog, this dialog is looked up in the test page's parent
        // fragment manager.
        DialogFragment dialog = (DialogFragment) testPage(activity).getParentFragmentManager().findFragmentByTag("START_TEST_DIALOG");
        ((AlertDialog) dialog.getDialog())
                .getButton(participate ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveTestActivity.class.getName(), intent.getComponent().getClassName());
        // The default is the opposite of the expected value, so a missing extra fails the
        // assertion instead of passing by accident.
        assertEquals(participate, intent.getBooleanExtra("participate_in_competition", !participate));
        LiveTestPreview preview = intent.getParcelableExtra("current_test_preview");
        // The fixture's test key, carried in the parcelable preview.
        assertEquals("test-polska", preview.getKey());
    }

    @Test
    public void playOpensTheLiveTestWithTheChosenWayOfPlaying() throws Exception {
        MainActivity activity = launchWithTodaysTest();

        // Runs both answers in order on one activity: positive sends true, negative sends false.
        chooseAndCheck(activity, true);
        chooseAndCheck(activity, false);
    }

    @Test
    public void drawerItemsReachTheirScreens() throws Exception {
        startServer(Paths.get("stubs/data/rest_live_test.json"));
        // No wait for loading: only drawer navigation is checked.
        MainActivity activity = launch();

        drawer(activity).menuItemAbout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // About replaces the current fragment in the same activity; no activity is started.
        assertTrue(activity.getCurrentFragment() instanceof AboutFragment);

        drawer(activity).menuItemMain.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof MainPageFragment);

        drawer(activity).menuItemSettings.performClick();
        // Settings opens a separate activity instead of swapping fragments.
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        drawer(activity).menuItemRegulations.performClick();
        Intent regulations = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, regulations.getAction());
        // Regulations open in a viewer at the trimmed base URL taken from the navigator's URL
        // config.
        assertEquals(Uri.parse(activity.getNavigator().getUrlConfig().getBaseUrl().trim()), regulations.getData());
    }

    @Test
    public void facebookOpensTheWebPageWithoutTheAppAndTheAppWhenItIsThere() throws Exception {
        MainActivity activity = launch();
        drawer(activity).facebookIcon.performClick();
        // Without the Facebook package installed, the icon opens a web page over https.
        assertEquals("https", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.applicationInfo = new ApplicationInfo();
        facebook.applicationInfo.packageName = "com.facebook.katana";
        facebook.applicationInfo.enabled = true;
        // Registers an enabled package through the package manager shadow, so the app's next check
        // finds it installed.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        drawer(activity).facebookIcon.performClick();
        assertEquals("fb", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void backClosesTheDrawerThenReturnsToTheMainPage() throws Exception {
        MainActivity activity = launch();
        drawer(activity).menuItemAbout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DrawerLayout drawerLayout = activity.viewBinding.drawerLayout;
        // Opened without animation, so the drawer is fully open before back is pressed.
        drawerLayout.openDrawer(android.view.Gravity.START, false);

        activity.onBackPressed();
        // The drawer closes with an animation. Advancing the looper a second and calling
        // computeScroll lets it settle before isDrawerOpen is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawerLayout.isDrawerOpen(android.view.Gravity.START));
        // The first back only closes the drawer; the fragment stays About.
        assertTrue(activity.getCurrentFragment() instanceof AboutFragment);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof MainPageFragment);
        // The second back returns to the main page without finishing the activity.
        assertFalse(activity.isFinishing());
    }
}
