package app.quiz.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.zalsavan.wielkietesty.data.TestData;
import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview;
import com.zalsavan.wielkietesty.data.pojo.QuizRound;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.test.action.JsonResponseParser;
import screen.ScreenState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TestViewModelTest {
    private final Gson gson = new Gson();

    private static String preview(int round, int question, String regulations) {
        return "{\"name\":\"Test\",\"key\":\"t1\",\"date\":\"2026-12-15\",\"status\":\"IN_PROGRESS\",\"test_mode\":false,"
                + "\"round_count\":2,\"questions_in_round_count\":2,\"current_round\":" + round
                + ",\"current_question_in_round\":" + question + ",\"regulations\":" + regulations + "}";
    }

    private TestViewModel viewModel(String userId) {
        TestViewModel viewModel = new TestViewModel();
        viewModel.eventFactory = new JsonResponseParser(gson);
        viewModel.setTestData(new TestData(gson.fromJson(preview(0, 0, "[]"), LiveTestPreview.class), userId));
        return viewModel;
    }

    private static Object state(TestViewModel viewModel, String connectedPreview) throws Exception {
        TestViewModel.handleConnected(viewModel, new Object[]{new JSONObject("{\"test\":" + connectedPreview + "}")});
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.getScreenStateLiveData().getValue();
    }

    @Test
    public void aReconnectLeavesAQuestionTheShowHasMovedPast() throws Exception {
        TestViewModel viewModel = viewModel("u1");
        QuizRound shown = gson.fromJson("{\"question\":{\"_id\":\"q1\",\"round\":1,\"index_in_round\":1}}", QuizRound.class);
        viewModel.postState(new ScreenState.QuestionShown(shown, null));

        assertEquals(ScreenState.Idle.INSTANCE, state(viewModel, preview(1, 2, "[]")));
    }

    @Test
    public void aTestWithoutRegulationsStillAsksForTheSignIn() throws Exception {
        assertEquals(new ScreenState.Regulations(null), state(viewModel(null), preview(0, 0, "[]")));
    }
}
