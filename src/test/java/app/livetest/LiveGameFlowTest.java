package app.livetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blackburst.WielkiTestTVP.R;
import com.google.gson.Gson;
import com.zalsavan.wielkietesty.data.TestData;
import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview;
import com.zalsavan.wielkietesty.data.pojo.Message;
import com.zalsavan.wielkietesty.data.pojo.Question;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import app.analytics.AnalyticsRepository;
import app.core.AppExecutors;
import app.curiosities.CuriositiesFragment;
import app.curiosities.FragmentFieldInjector;
import app.events.EventFactory;
import app.game.GameFragmentInjector;
import app.live.LiveTestScreenInjector;
import app.quiz.game.GameQuestionComponent;
import app.quiz.game.GameQuestionFragment;
import app.quiz.game.GameQuestionModule;
import app.quiz.viewmodel.CountdownViewModel;
import app.quiz.viewmodel.FieldInjector;
import app.quiz.viewmodel.QuestionTimerViewModel;
import app.quiz.viewmodel.QuestionTimerViewModel_MembersInjector;
import app.quiz.viewmodel.TestViewModel;
import app.quiz.viewmodel.ViewModelFactory;
import app.repository.TestDataCache;
import app.test.action.JsonResponseParser;
import app.ui.fragment.AwaitingFragment;
import app.ui.fragment.AwaitingFragmentInjector;
import app.ui.fragment.QuestionAwaitingFragment;
import app.ui.fragment.QuestionFragmentInjector;
import app.ui.results.TestResultFragment;
import app.ui.summary.RoundSummaryFragment;
import app.ui.summary.RoundSummaryInjection;
import app.ui.summary.RoundSummaryInjector;
import app.ui.summary.RoundSummaryPagerFragment;
import app.ui.summary.RoundSummaryPagerInjection;
import app.ui.summary.RoundSummaryPagerInjector;
import app.ui.summary.TestSummaryFragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import fragments.RoundResultsComponent;
import fragments.RoundResultsFragment;
import fragments.RoundResultsInjector;
import quizserver.QuizSocketServer;

/**
 * The live game as a user plays the stand-in server's two-round test: the screens LiveTestFragment
 * shows for each state, the answer rules, the round result, summaries and curiosities, the end of
 * the test and the leave-test warning. The app's graph is not used: a small host hands the
 * screens the activity's TestViewModel, wired to the socket stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LiveGameFlowTest.TestApp.class)
public class LiveGameFlowTest {
    private static ViewModelFactory factory;

    /** The application component, asked by the Hilt fragment bases for the getContext fix flag. */
    public static final class TestApp extends Application implements GeneratedComponentManager<Object> {
        @Override
        public Object generatedComponent() {
            return (AppComponent) Collections::emptySet;
        }
    }

    interface AppComponent extends GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    }

    /** Host of the game screen; its component injects the game's fragments. */
    public static final class Host extends AppCompatActivity implements GeneratedComponentManager<Object> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public Object generatedComponent() {
            return new Component();
        }
    }

    static final class Component implements GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            FragmentComponentBuilder, FragmentComponent, GameFragmentInjector, AwaitingFragmentInjector, QuestionFragmentInjector,
            GameQuestionComponent, RoundResultsComponent, RoundSummaryInjector, RoundSummaryPagerInjector,
            app.curiosities.FragmentInjector {
        @Override public FragmentComponentBuilder fragmentComponentBuilder() { return this; }
        @Override public FragmentComponentBuilder fragment(Fragment fragment) { return this; }
        @Override public FragmentComponent build() { return this; }
        @Override public void inject(LiveTestFragment fragment) {
            LiveTestScreenInjector.injectViewModelFactory(fragment, factory);
            LiveTestScreenInjector.injectPresenter(fragment, (name, id, extras, partial) -> { });
        }
        @Override public void inject(AwaitingFragment fragment) { }
        @Override public void inject(QuestionAwaitingFragment fragment) { }
        @Override public void inject(GameQuestionFragment fragment) { GameQuestionModule.injectViewModelFactory(fragment, factory); }
        @Override public void inject(RoundResultsFragment fragment) { RoundResultsInjector.injectViewModelFactory(fragment, factory); }
        @Override public void inject(RoundSummaryFragment fragment) { RoundSummaryInjection.injectViewModelFactory(fragment, factory); }
        @Override public void inject(RoundSummaryPagerFragment fragment) { RoundSummaryPagerInjection.injectViewModelFactory(fragment, factory); }
        @Override public void inject(CuriositiesFragment fragment) { FragmentFieldInjector.injectViewModelFactory(fragment, factory); }
    }

    private final Application app = ApplicationProvider.getApplicationContext();
    private QuizSocketServer server;
    private TestViewModel viewModel;
    private ActivityController<Host> controller;
    private LiveTestFragment game;

    @Before
    public void startServer() throws Exception {
        server = new QuizSocketServer();
        // The port is shared with other builds on this machine: wait for it to be free.
        for (long deadline = System.currentTimeMillis() + 60_000; ; Thread.sleep(500)) {
            try {
                server.start();
                break;
            } catch (Exception e) {
                if (System.currentTimeMillis() > deadline) throw e;
            }
        }
        Gson gson = new Gson();
        TestDataCache cache = new TestDataCache(app);
        viewModel = new TestViewModel();
        FieldInjector.injectNavigator(viewModel, new JsonResponseParser(gson));
        FieldInjector.injectPreferences(viewModel, new AppExecutors());
        FieldInjector.injectTestRepository(viewModel, cache);
        FieldInjector.injectGson(viewModel, gson);
        FieldInjector.injectAnalytics(viewModel, new EventFactory());
        FieldInjector.injectHandler(viewModel, new AnalyticsRepository() {
            @Override public void trackLiveTest() { }
            @Override public void trackQuestion(Question question) { }
        });
        Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new HashMap<>();
        creators.put(TestViewModel.class, () -> viewModel);
        creators.put(QuestionTimerViewModel.class, () -> {
            QuestionTimerViewModel timer = new QuestionTimerViewModel();
            QuestionTimerViewModel_MembersInjector.injectTestRepository(timer, cache);
            return timer;
        });
        creators.put(CountdownViewModel.class, CountdownViewModel::new);
        factory = new ViewModelFactory(creators);
    }

    @After
    public void stopServer() {
        if (viewModel != null) viewModel.getSocketManager().disconnect();
        server.stop();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    private Fragment child() {
        return game.getChildFragmentManager().findFragmentById(R.id.childContainer);
    }

    private <T extends Fragment> T waitForChild(Class<T> type) throws InterruptedException {
        waitUntil(type.getSimpleName(), () -> type.isInstance(child()) && child().isResumed());
        return type.cast(child());
    }

    private void play(String event) {
        assertEquals(event, server.playNext());
    }

    private AlertDialog dialog(String tag) {
        idle();
        DialogFragment dialog = (DialogFragment) game.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return (AlertDialog) dialog.getDialog();
    }

    /** The row the answers list shows at the position, bound as the list binds it. */
    private View answerRow(GameQuestionFragment question, int position) {
        RecyclerView list = question.getBinding().answersList;
        RecyclerView.ViewHolder row = question.answerAdapter.onCreateViewHolder(list, 0);
        question.answerAdapter.onBindViewHolder(row, position);
        return row.itemView;
    }

    private int color(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    private String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /** Picks a row, sends it, and waits for the server's confirmation toast. */
    private GameQuestionFragment answer(int position) throws InterruptedException {
        GameQuestionFragment question = waitForChild(GameQuestionFragment.class);
        waitUntil("the answers", () -> question.answerAdapter.getItemCount() == 3);
        assertFalse(question.getBinding().sendButton.isEnabled());
        answerRow(question, position).performClick();
        question.getBinding().sendButton.performClick();
        String received = app.getString(R.string.message_we_received_your_answer);
        waitUntil("the answer saved", () -> received.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(question.getBinding().sendButton.isEnabled());
        assertFalse(answerRow(question, 2).isEnabled());
        return question;
    }

    @Test
    public void playsTheTestThroughEveryScreen() throws Exception {
        LiveTestPreview preview = new Gson().fromJson("{\"name\":\"Wielki Test o Polsce\",\"key\":\"test-polska\","
                + "\"date\":\"2026-12-15\",\"status\":\"IN_PROGRESS\",\"test_mode\":false,\"round_count\":2,"
                + "\"questions_in_round_count\":2,\"current_round\":0,\"current_question_in_round\":0}", LiveTestPreview.class);
        controller = Robolectric.buildActivity(Host.class).setup();
        game = LiveTestFragment.Companion.newInstance(preview);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, game, "GameFragment").commitNow();
        viewModel.setTestData(new TestData(preview, null));
        viewModel.getSocketManager().connectTo(viewModel.getTestData(), List.of("http://localhost:8098"));
        waitUntil("the sign-in form state", () -> viewModel.getScreenStateLiveData().getValue() != null);
        viewModel.getSocketManager().emit("user_login", new JSONObject("{\"name\":\"Jan\",\"participate_in_competition\":0}"));

        // Waiting for the test, with its help dialog.
        AwaitingFragment awaiting = waitForChild(AwaitingFragment.class);
        assertEquals("Wielki Test o Polsce", awaiting.getBinding().testTitle.getText().toString());
        awaiting.getBinding().awaitHelp.performClick();
        dialog("TAG_DIALOG_WAITING_FOR_TEST_EXPLANATION").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // The server's connection test and a pushed message each show a dialog.
        server.checkConnection();
        waitUntil("the connection test", () -> game.getChildFragmentManager().findFragmentByTag("TAG_CONNECTION_TEST_DIALOG") != null);
        ((EventFactory) viewModel.getGameMessageLiveData()).postValue(new Message("Uwaga", "Za chwilę pytanie"));
        AlertDialog message = dialog("TAG_MESSAGE_DIALOG");
        assertEquals("Za chwilę pytanie", ((TextView) message.findViewById(android.R.id.message)).getText().toString());

        // Round 1: the first question answered right, kept locked when shown again, then marked.
        play("question_show");
        GameQuestionFragment question = answer(1);
        assertEquals("Wielki Test o Polsce", text(game, R.id.toolbarTitle));
        play("answer_show");
        waitUntil("the repeated question", () -> question.answerAdapter.getSelectedAnswer() != null);
        assertFalse(answerRow(question, 0).isEnabled());
        assertEquals("q-1-1-a2", question.answerAdapter.getSelectedAnswer().getId());
        play("answer_showcorrect");
        waitUntil("the correct answer", () -> question.answerAdapter.getCorrectAnswer() != null);
        assertEquals(ContextCompat.getColor(app, R.color.light_green), color(answerRow(question, 1)));
        assertEquals(ContextCompat.getColor(app, R.color.white_three), color(answerRow(question, 0)));
        play("question_hide");
        QuestionAwaitingFragment between = waitForChild(QuestionAwaitingFragment.class);
        between.getBinding().awaitHelp.performClick();
        dialog("TAG_DIALOG_WAITING_FOR_ROUND_EXPLANATION");

        // The second question answered wrong.
        play("question_show");
        GameQuestionFragment second = answer(0);
        play("answer_show");
        play("answer_showcorrect");
        waitUntil("the second correct answer", () -> second.answerAdapter.getCorrectAnswer() != null);
        assertEquals(ContextCompat.getColor(app, R.color.salmon), color(answerRow(second, 0)));
        assertEquals(ContextCompat.getColor(app, R.color.light_green), color(answerRow(second, 1)));
        play("question_hide");
        waitForChild(QuestionAwaitingFragment.class);

        // The round result, the round's answers, back, and on to the curiosities.
        play("round_summary");
        RoundResultsFragment result = waitForChild(RoundResultsFragment.class);
        waitUntil("the score", () -> result.getViewBinding().tvResult.getText().toString().equals("1/2"));
        assertEquals(app.getString(R.string.f_end_of_round, 1), text(game, R.id.toolbarTitle));
        assertEquals(app.getString(R.string.f_go_to_round, 2), result.getViewBinding().btnGoToNextRound.getText().toString());
        result.getViewBinding().btnShowRoundSummary.performClick();
        RoundSummaryFragment summary = waitForChild(RoundSummaryFragment.class);
        assertEquals(2, summary.adapter.getItemCount());
        assertEquals(summary.adapter.viewTypeRound, summary.adapter.getItemViewType(0));
        assertEquals(summary.adapter.viewTypeDefault, summary.adapter.getItemViewType(1));
        assertTrue(game.onBackPressed());
        RoundResultsFragment again = waitForChild(RoundResultsFragment.class);
        again.getViewBinding().btnGoToNextRound.performClick();
        CuriositiesFragment curiosities = waitForChild(CuriositiesFragment.class);
        waitUntil("the curiosities", () -> curiosities.adapter.getCount() == 2);
        assertEquals(app.getString(R.string.f_waiting_for_round, 2), curiosities.getBinding().waitingText.getText().toString());

        // Round 2 goes unanswered; its result is the last one.
        for (int i = 0; i < 2; i++) {
            play("question_show");
            waitForChild(GameQuestionFragment.class);
            play("answer_show");
            play("answer_showcorrect");
            play("question_hide");
            waitForChild(QuestionAwaitingFragment.class);
        }
        play("round_summary");
        RoundResultsFragment last = waitForChild(RoundResultsFragment.class);
        waitUntil("the last score", () -> last.getViewBinding().tvResult.getText().toString().equals("0/2"));
        assertEquals(View.INVISIBLE, last.getViewBinding().btnGoToNextRound.getVisibility());

        // The test result with confetti, then the test summary.
        play("round_summary_all");
        TestResultFragment testResult = waitForChild(TestResultFragment.class);
        waitUntil("the test score", () -> text(testResult, R.id.tvResult).equals("1/4"));
        assertTrue(game.getKonfettiView().isActive());
        testResult.requireView().findViewById(R.id.btnShowRoundSummary).performClick();
        TestSummaryFragment testSummary = waitForChild(TestSummaryFragment.class);
        waitUntil("the summary score", () -> text(testSummary, R.id.tvResult).equals("1/4"));

        // Back pops the summary; back again asks before leaving, and yes leaves.
        assertTrue(game.onBackPressed());
        waitForChild(TestResultFragment.class);
        assertTrue(game.onBackPressed());
        assertFalse(controller.get().isFinishing());
        dialog("TAG_DIALOG_TEST_DISCONTINUITY_WARNING").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(controller.get().isFinishing());
    }
}
