/*
 * Robolectric tests for how TestViewModel picks its screen state from the socket's events. Two
 * tests skip the network: they pass a connected payload straight to handleConnected and drain the
 * main looper. The third runs a full sign-in against a local QuizSocketServer. That test polls the
 * LiveData while server replies arrive on other threads and are posted back to the main looper.
 * The viewModel and state helpers set up the shared starting point: a parser, plus test data at
 * round 0, question 0, with no regulations.
 */
package app.quiz.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.zalsavan.wielkietesty.data.TestData;
import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview;
import com.zalsavan.wielkietesty.data.pojo.QuizRound;
import com.zalsavan.wielkietesty.data.pojo.UserInfo;
import com.zalsavan.wielkietesty.data.pojo.UserJoinResult;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.repository.TestDataCache;
import app.settings.SettingsRepositoryImpl;
import app.test.action.JsonResponseParser;
import quizserver.QuizSocketServer;
import screen.ScreenState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TestViewModelTest {
    private final Gson gson = new Gson();

    /**
     * Builds a preview JSON that always has two rounds of two questions. The round, question and
     * regulations values are spliced in raw, so regulations must be a JSON array literal such as
     * "[]" or the JSON is malformed.
     */
    private static String preview(int round, int question, String regulations) {
        return "{\"name\":\"Test\",\"key\":\"t1\",\"date\":\"2026-12-15\",\"status\":\"IN_PROGRESS\",\"test_mode\":false,"
                + "\"round_count\":2,\"questions_in_round_count\":2,\"current_round\":" + round
                + ",\"current_question_in_round\":" + question + ",\"regulations\":" + regulations + "}";
    }

    /**
     * The given user id goes straight into TestData; passing null builds a view model with no user
     * id, which the regulations test relies on.
     */
    private TestViewModel viewModel(String userId) {
        TestViewModel viewModel = new TestViewModel();
        viewModel.actionFactory = new JsonResponseParser(gson);
        viewModel.setTestData(new TestData(gson.fromJson(preview(0, 0, "[]"), LiveTestPreview.class), userId));
        return viewModel;
    }

    /**
     * Wraps the preview under "test" as the event's only argument, as the socket delivers it. The
     * view model posts its new state to the main looper, so idling it is needed before getValue
     * shows the result.
     */
    private static Object state(TestViewModel viewModel, String connectedPreview) throws Exception {
        TestViewModel.handleConnected(viewModel, new Object[]{new JSONObject("{\"test\":" + connectedPreview + "}")});
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.getScreenStateLiveData().getValue();
    }

    @Test
    public void aReconnectLeavesAQuestionTheShowHasMovedPast() throws Exception {
        TestViewModel viewModel = viewModel("u1");
        // The screen is showing round 1, question 1. The reconnect preview reports round 1,
        // question 2, so the shown question is stale and the state must fall back to Idle.
        QuizRound shown = gson.fromJson("{\"question\":{\"_id\":\"q1\",\"round\":1,\"index_in_round\":1}}", QuizRound.class);
        viewModel.postState(new ScreenState.QuestionShown(shown, null));

        assertEquals(ScreenState.Idle.INSTANCE, state(viewModel, preview(1, 2, "[]")));
    }

    @Test
    public void aTestWithoutRegulationsStillAsksForTheSignIn() throws Exception {
        // Empty regulations and no user id still produce a Regulations screen, with null as its
        // regulation.
        assertEquals(new ScreenState.Regulations(null), state(viewModel(null), preview(0, 0, "[]")));
    }

    /**
     * Sleeps 20 ms per pass and idles the main looper, for at most 15 s. The final assertEquals
     * runs even after the deadline, so a timeout fails with the last state seen rather than
     * hanging.
     */
    private static void waitFor(TestViewModel viewModel, Object state) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!state.equals(viewModel.getScreenStateLiveData().getValue()) && System.currentTimeMillis() < deadline);
        assertEquals(state, viewModel.getScreenStateLiveData().getValue());
    }

    @Test
    public void signsInThroughTheQuizServerAndKeepsTheUserForTheTest() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // A test run before this one in the same sandbox may have started App, which sets up the default FirebaseApp.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1234567890:android:0123456789abcdef")
                .setApiKey("AIzaSyA-local-test-key-000000000000000").setProjectId("wielki-test").setGcmSenderId("1234567890").build());
        QuizSocketServer server = new QuizSocketServer();
        server.start();
        // Created before the try so the finally block can always clear it. Its collaborators are
        // assigned directly, one field at a time, below.
        TestViewModel viewModel = new TestViewModel();
        try {
            viewModel.actionFactory = new JsonResponseParser(gson);
            viewModel.gson = gson;
            viewModel.testRepository = new TestDataCache(app);
            viewModel.userSession = new SettingsRepositoryImpl(PreferenceManager.getDefaultSharedPreferences(app), gson);
            // Reads the same data file the server serves, so the expected preview and regulation
            // match what the server sends.
            String data = new String(Files.readAllBytes(new File(QuizSocketServer.DATA_FILE).toPath()), StandardCharsets.UTF_8);
            LiveTestPreview preview = gson.fromJson(new JsonParser().parse(data).getAsJsonObject().get("test"), LiveTestPreview.class);
            // Starts with no user id and points the socket at the local server's address. The
            // first state to wait for is the first regulation from the file.
            viewModel.loadTest(new TestData(preview, null), List.of("http://localhost:8098"));
            waitFor(viewModel, new ScreenState.Regulations(preview.getRegulations().get(0)));

            // A name of a single space must be refused by the server. The loop has no deadline and
            // ends once any login result is posted.
            viewModel.loginUser(new UserInfo(0, " ", "Opole", "", "", "", 0, 0, 0, "", "woman", "", "", "android"));
            do {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            } while (viewModel.getLoginLiveData().getValue() == null);
            assertEquals(List.of("name"), ((UserJoinResult) viewModel.getLoginLiveData().getValue()).getInvalidFields());
            // A refused sign-in must not cache a user for this test's key.
            assertNull(viewModel.getTestRepository().getStoredTest(preview.getKey()));

            // With a real name the flow reaches Intro. The new uuid must then agree in three
            // places: the test data, the repository entry under the test key, and the saved user
            // info.
            viewModel.loginUser(new UserInfo(0, "Anna", "Opole", "", "", "", 0, 0, 0, "", "woman", "", "", "android"));
            waitFor(viewModel, ScreenState.Intro.INSTANCE);
            String uuid = viewModel.getTestData().getUserId();
            assertTrue(uuid != null && !uuid.isEmpty());
            assertEquals(uuid, viewModel.getTestRepository().getStoredTest(preview.getKey()).getUserId());
            assertEquals("Anna", viewModel.getUserSession().getUserInfo().getName());
        } finally {
            // Clears the view model before stopping the server, and both run even when an
            // assertion above fails.
            viewModel.onCleared();
            server.stop();
        }
    }
}
