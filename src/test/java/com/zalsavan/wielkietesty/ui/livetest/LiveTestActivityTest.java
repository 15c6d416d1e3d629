/*
 * Robolectric tests that run LiveTestActivity against a local QuizRestServer and QuizSocketServer.
 * open stores a user, reads the preview from the socket server's data file and launches the
 * activity with the competition flag. waitFor polls the fragments until each stage appears. signIn
 * is the shared path from launch to the waiting screen, and it keeps the consent text it saw. stop
 * tears down the activity before the servers.
 */
package com.zalsavan.wielkietesty.ui.livetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.blackburst.WielkiTestTVP.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview;
import com.zalsavan.wielkietesty.data.pojo.UserInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.settings.SettingsRepositoryImpl;
import quizserver.QuizRestServer;
import quizserver.QuizSocketServer;

/**
 * The live test from its start: server config, connection, sign-in, the game's waiting screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTestActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private QuizRestServer rest;
    public QuizSocketServer socket;
    public ActivityController<LiveTestActivity> controller;
    /**
     * Read by open when building the intent, so a test must set it before calling open or signIn.
     */
    private boolean competition;
    /**
     * The consent text on the sign-in form, captured by signIn before confirming.
     */
    private String consentText;

    @Before
    public void firebase() {
        // Only initializes when no FirebaseApp exists yet, since initializing the default app
        // twice throws.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1234567890:android:0123456789abcdef")
                    .setApiKey("AIzaSyA-local-test-key-000000000000000").setProjectId("wielki-test").setGcmSenderId("1234567890").build());
        }
    }

    @After
    public void stop() {
        // Takes the activity through pause, stop and destroy before the servers go down; each step
        // is skipped if that part was never started.
        if (controller != null) controller.pause().stop().destroy();
        if (rest != null) rest.stop();
        if (socket != null) socket.stop();
    }

    private void startRest() throws Exception {
        rest = new QuizRestServer(Paths.get("stubs/data/rest_live_test.json"), List.of("http://localhost:8098"));
        rest.start();
    }

    private void startSocket() throws Exception {
        socket = new QuizSocketServer();
        socket.start();
    }

    /**
     * Idles once, then loops, advancing the main looper clock 20 ms per pass so delayed posts such
     * as retries can run. It fails with "timed out" after 15 s.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /**
     * The user is saved before launch, so the sign-in form starts with storedName. setup runs the
     * activity up to resumed.
     */
    private LiveTestActivity open(String storedName) throws Exception {
        new SettingsRepositoryImpl(PreferenceManager.getDefaultSharedPreferences(app), new Gson()).saveUserInfo(
                new UserInfo(0, storedName, "Opole", "anna@example.com", "opolskie", "25-34", 1, 1, 1, "", "female", "", "", "android"));
        String json = new String(Files.readAllBytes(new File(QuizSocketServer.DATA_FILE).toPath()), StandardCharsets.UTF_8);
        LiveTestPreview preview = new Gson().fromJson(new JsonParser().parse(json).getAsJsonObject().get("test"), LiveTestPreview.class);
        Intent intent = new Intent(app, LiveTestActivity.class)
                .putExtra("current_test_preview", preview).putExtra("participate_in_competition", competition);
        controller = Robolectric.buildActivity(LiveTestActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Returns null until the fragment has a view, so waitFor treats a fragment still being created
     * as not shown.
     */
    private static RegistrationFragment signInForm(LiveTestActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("RegistrationFragment");
        return fragment != null && fragment.getView() != null ? (RegistrationFragment) fragment : null;
    }

    /**
     * The waiting screen is a child of GameFragment, so it is looked up in that fragment's child
     * manager.
     */
    private static Fragment waitingScreen(LiveTestActivity activity) {
        Fragment game = activity.getSupportFragmentManager().findFragmentByTag("GameFragment");
        return game == null ? null : game.getChildFragmentManager().findFragmentByTag("TAG_GAME_AWAITING");
    }

    /** Starts both stand-ins, opens the test with a stored user, signs in and waits for the waiting screen. */
    public LiveTestActivity signIn() throws Exception {
        startRest();
        startSocket();
        LiveTestActivity activity = open("Anna");
        waitFor(() -> signInForm(activity) != null);
        // The consent text is read before confirming, since the form is replaced once sign-in
        // succeeds.
        consentText = signInForm(activity).getViewBinding().scrollView.formFieldPersonalDataRegulations.viewBinding.personalDataText.getText().toString();

        signInForm(activity).getViewBinding().scrollView.btnConfirm.performClick();
        waitFor(() -> waitingScreen(activity) != null);
        return activity;
    }

    @Test
    public void signsInToTheCompetitionWithTheStoredUserAndReachesTheWaitingScreen() throws Exception {
        // Set before signIn because open reads it. With it on, the consent text is the
        // competition's.
        competition = true;
        LiveTestActivity activity = signIn();
        assertEquals("Akceptuję regulamin konkursu.", consentText);

        String uuid = activity.getTestRepository().getStoredTest("test-polska").getUserId();
        assertNotNull(uuid);
        // Once connected the connection notice is hidden. After recreate the same uuid must still
        // be in the test data.
        assertEquals(View.GONE, activity.viewBinding.connectionText.getVisibility());
        controller.recreate();
        assertEquals(uuid, controller.get().testData.getUserId());
    }

    @Test
    public void aSignInWithoutTheNameIsNotSent() throws Exception {
        startRest();
        startSocket();
        // An empty stored name must keep the sign-in from being sent. The test waits a real second
        // for any reply, then checks that no login result or cached user exists and the form is
        // still shown.
        LiveTestActivity activity = open("");
        waitFor(() -> signInForm(activity) != null);

        signInForm(activity).getViewBinding().scrollView.btnConfirm.performClick();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.getSocketConnectionViewModel().getLoginLiveData().getValue());
        assertNotNull(signInForm(activity));
        assertNull(activity.getTestRepository().getStoredTest("test-polska"));
    }

    @Test
    public void retriesTheConfigAndReconnectsOnceTheServersAreUp() throws Exception {
        // No server is running, so loading the config fails and the error dialog appears.
        LiveTestActivity activity = open("Anna");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("TAG_DIALOG_URL_CONFIG_ERROR") != null);

        startRest();
        // Retrying once REST is up loads the config. The socket is still down, so the
        // no-connection notice is shown.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_DIALOG_URL_CONFIG_ERROR");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.viewBinding.connectionText.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.no_socket_connection), activity.viewBinding.connectionText.getText().toString());

        // Starting the socket must lead to a reconnect: the form appears and the notice is hidden.
        startSocket();
        waitFor(() -> signInForm(activity) != null && activity.viewBinding.connectionText.getVisibility() == View.GONE);
    }
}
