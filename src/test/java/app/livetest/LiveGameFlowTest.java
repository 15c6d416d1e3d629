/*
 * Drives one full live game on the main looper against a scripted socket server. Each server event
 * is played by name, and the test polls until the expected child fragment is resumed or the view
 * shows the expected data. It then clicks buttons and dialog buttons as a user would. The
 * activity, server and game fragment set at the test's start are shared by the helpers.
 */
package app.livetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.data.pojo.Message;
import com.zalsavan.wielkietesty.ui.livetest.LiveTestActivity;
import com.zalsavan.wielkietesty.ui.livetest.LiveTestActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.curiosities.CuriositiesFragment;
import app.quiz.game.GameQuestionFragment;
import app.quiz.viewmodel.TestViewModel;
import app.ui.fragment.AwaitingFragment;
import app.ui.fragment.QuestionAwaitingFragment;
import app.ui.results.TestResultFragment;
import app.ui.summary.RoundSummaryFragment;
import app.ui.summary.TestSummaryFragment;
import fragments.RoundResultsFragment;
import quizserver.QuizSocketServer;

/**
 * The live game as a user plays the stand-in server's two-round test: the real App and
 * LiveTestActivity, signed in as LiveTestActivityTest does, then the screens LiveTestFragment
 * shows for each state, the answer rules, the round result, summaries and curiosities, the end of
 * the test and the leave-test warning.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGameFlowTest {
    /**
     * Reuses LiveTestActivityTest's setup, teardown and sign-in, so the server and app setup match
     * that test.
     */
    private final LiveTestActivityTest start = new LiveTestActivityTest();
    private final Application app = ApplicationProvider.getApplicationContext();
    private QuizSocketServer server;
    private LiveTestFragment game;

    @Before
    public void firebase() {
        start.firebase();
    }

    @After
    public void stop() {
        start.stop();
    }

    private void idle() {
        // Robolectric's paused main looper runs posted work, LiveData deliveries and fragment
        // transactions only when idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each pass idles, then checks, and only then compares the deadline, so the condition gets one
     * last check after 15 seconds. The 20 ms sleep gives socket threads time to post their work.
     */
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
        // Requiring isResumed as well as the type waits out the fragment transaction, so callers
        // get a screen whose view is ready.
        waitUntil(type.getSimpleName(), () -> type.isInstance(child()) && child().isResumed());
        return type.cast(child());
    }

    private void play(String event) {
        // The server returns the name of the event it sent, so a script out of step with the test
        // fails here.
        assertEquals(event, server.playNext());
    }

    private AlertDialog dialog(String tag) {
        // Idling first commits pending dialog transactions before the lookup by tag.
        idle();
        DialogFragment dialog = (DialogFragment) game.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return (AlertDialog) dialog.getDialog();
    }

    /** The row the answers list shows at the position, bound as the list binds it. */
    private View answerRow(GameQuestionFragment question, int position) {
        RecyclerView list = question.getBinding().answersList;
        // A fresh holder bound at the position, not the on-screen one, so it reflects the
        // adapter's state at the moment of the call.
        RecyclerView.ViewHolder row = question.answerAdapter.onCreateViewHolder(list, 0);
        question.answerAdapter.onBindViewHolder(row, position);
        return row.itemView;
    }

    private int color(View row) {
        // Rows are expected to have a plain ColorDrawable background; anything else throws
        // ClassCastException.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    private String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /** Picks a row, sends it, and waits for the server's confirmation toast. */
    private GameQuestionFragment answer(int position) throws InterruptedException {
        GameQuestionFragment question = waitForChild(GameQuestionFragment.class);
        // Each scripted question has three answers, and sending stays disabled until one is
        // picked.
        waitUntil("the answers", () -> question.answerAdapter.getItemCount() == 3);
        assertFalse(question.getBinding().sendButton.isEnabled());
        answerRow(question, position).performClick();
        question.getBinding().sendButton.performClick();
        String received = app.getString(R.string.message_we_received_your_answer);
        // The toast is the only sign that the server confirmed the answer; after it, both sending
        // and the answer rows are locked.
        waitUntil("the answer saved", () -> received.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(question.getBinding().sendButton.isEnabled());
        assertFalse(answerRow(question, 2).isEnabled());
        return question;
    }

    @Test
    public void playsTheTestThroughEveryScreen() throws Exception {
        LiveTestActivity activity = start.signIn();
        server = start.socket;
        // LiveTestActivity adds the game fragment under this tag.
        game = (LiveTestFragment) activity.getSupportFragmentManager().findFragmentByTag("GameFragment");
        TestViewModel viewModel = activity.getSocketConnectionViewModel();

        // Waiting for the test, with its help dialog.
        AwaitingFragment awaiting = waitForChild(AwaitingFragment.class);
        assertEquals("Wielki Test o Polsce", awaiting.getBinding().testTitle.getText().toString());
        awaiting.getBinding().awaitHelp.performClick();
        dialog("TAG_DIALOG_WAITING_FOR_TEST_EXPLANATION").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // The server's connection test and a pushed message each show a dialog.
        server.checkConnection();
        // Only the connection-test dialog's presence is checked.
        waitUntil("the connection test", () -> game.getChildFragmentManager().findFragmentByTag("TAG_CONNECTION_TEST_DIALOG") != null);
        // postValue from the test thread is delivered on the main looper, which dialog() idles.
        viewModel.getGameMessageLiveData().postValue(new Message("Uwaga", "Za chwilę pytanie"));
        AlertDialog message = dialog("TAG_MESSAGE_DIALOG");
        assertEquals("Za chwilę pytanie", ((TextView) message.findViewById(android.R.id.message)).getText().toString());

        // Round 1: the first question answered right, kept locked when shown again, then marked.
        play("question_show");
        // Row 1 is picked here, and it is later marked light green as the correct answer.
        GameQuestionFragment question = answer(1);
        assertEquals("Wielki Test o Polsce", text(game, R.id.toolbarTitle));
        play("answer_show");
        // answer_show sends the question again; the fragment restores the saved choice and keeps
        // the rows disabled.
        waitUntil("the repeated question", () -> question.answerAdapter.getSelectedAnswer() != null);
        assertFalse(answerRow(question, 0).isEnabled());
        assertEquals("q-1-1-a2", question.answerAdapter.getSelectedAnswer().getId());
        play("answer_showcorrect");
        waitUntil("the correct answer", () -> question.answerAdapter.getCorrectAnswer() != null);
        // A correct pick shows the right row green and the others in the neutral white_three.
        assertEquals(ContextCompat.getColor(app, R.color.light_green), color(answerRow(question, 1)));
        assertEquals(ContextCompat.getColor(app, R.color.white_three), color(answerRow(question, 0)));
        play("question_hide");
        QuestionAwaitingFragment between = waitForChild(QuestionAwaitingFragment.class);
        between.getBinding().awaitHelp.performClick();
        dialog("TAG_DIALOG_WAITING_FOR_ROUND_EXPLANATION");

        // The second question answered wrong.
        play("question_show");
        // Row 0 this time, which the correct-answer marking then shows as wrong.
        GameQuestionFragment second = answer(0);
        play("answer_show");
        play("answer_showcorrect");
        waitUntil("the second correct answer", () -> second.answerAdapter.getCorrectAnswer() != null);
        // A wrong pick shows salmon on the chosen row and green on the right one.
        assertEquals(ContextCompat.getColor(app, R.color.salmon), color(answerRow(second, 0)));
        assertEquals(ContextCompat.getColor(app, R.color.light_green), color(answerRow(second, 1)));
        play("question_hide");
        waitForChild(QuestionAwaitingFragment.class);

        // The round result, the round's answers, back, and on to the curiosities.
        play("round_summary");
        RoundResultsFragment result = waitForChild(RoundResultsFragment.class);
        // One right answer out of two questions gives 1/2.
        waitUntil("the score", () -> result.getViewBinding().tvResult.getText().toString().equals("1/2"));
        // The toolbar title switches to the end-of-round text for round 1.
        assertEquals(app.getString(R.string.f_end_of_round, 1), text(game, R.id.toolbarTitle));
        assertEquals(app.getString(R.string.f_go_to_round, 2), result.getViewBinding().btnGoToNextRound.getText().toString());
        result.getViewBinding().btnShowRoundSummary.performClick();
        RoundSummaryFragment summary = waitForChild(RoundSummaryFragment.class);
        // Two items with different view types: a round row first, then a default row.
        assertEquals(2, summary.adapter.getItemCount());
        assertEquals(summary.adapter.viewTypeRound, summary.adapter.getItemViewType(0));
        assertEquals(summary.adapter.viewTypeDefault, summary.adapter.getItemViewType(1));
        // True means the game fragment handled back by returning to the round result rather than
        // leaving the activity.
        assertTrue(game.onBackPressed());
        RoundResultsFragment again = waitForChild(RoundResultsFragment.class);
        again.getViewBinding().btnGoToNextRound.performClick();
        CuriositiesFragment curiosities = waitForChild(CuriositiesFragment.class);
        // Two curiosities are expected between rounds, and the waiting text names round 2.
        waitUntil("the curiosities", () -> curiosities.adapter.getCount() == 2);
        assertEquals(app.getString(R.string.f_waiting_for_round, 2), curiosities.getBinding().waitingText.getText().toString());

        // Round 2 goes unanswered; its result is the last one.
        for (int i = 0; i < 2; i++) {
            // Each pass plays one unanswered question through the same event order as above.
            play("question_show");
            waitForChild(GameQuestionFragment.class);
            play("answer_show");
            play("answer_showcorrect");
            play("question_hide");
            waitForChild(QuestionAwaitingFragment.class);
        }
        play("round_summary");
        RoundResultsFragment last = waitForChild(RoundResultsFragment.class);
        // No answers in round 2 give 0/2.
        waitUntil("the last score", () -> last.getViewBinding().tvResult.getText().toString().equals("0/2"));
        // After the last round the next-round button is INVISIBLE, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, last.getViewBinding().btnGoToNextRound.getVisibility());

        // The test result with confetti, then the test summary.
        play("round_summary_all");
        TestResultFragment testResult = waitForChild(TestResultFragment.class);
        // One right answer out of four questions over both rounds gives 1/4.
        waitUntil("the test score", () -> text(testResult, R.id.tvResult).equals("1/4"));
        // Confetti runs on the game fragment's view while the test result shows.
        assertTrue(game.getKonfettiView().isActive());
        testResult.requireView().findViewById(R.id.btnShowRoundSummary).performClick();
        TestSummaryFragment testSummary = waitForChild(TestSummaryFragment.class);
        waitUntil("the summary score", () -> text(testSummary, R.id.tvResult).equals("1/4"));

        // Back pops the summary; back again asks before leaving, and yes leaves.
        assertTrue(game.onBackPressed());
        waitForChild(TestResultFragment.class);
        // Back on the activity does not finish it; it opens the leave warning, and only the
        // warning's positive button finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        dialog("TAG_DIALOG_TEST_DISCONTINUITY_WARNING").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the click's posted work run before finishing is checked.
        idle();
        assertTrue(activity.isFinishing());
    }
}
