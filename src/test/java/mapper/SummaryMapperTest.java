/*
 * Robolectric tests of SummaryMapper and ScoreFormatter. Summaries are built from questions whose
 * correct answer is always "a", and the answers the user sent are saved in a TestDataCache. The
 * tests check how sent answers are matched to questions and counted per round and per test, and
 * how a share of correct answers is turned into a percent and a message. JUnit makes a new
 * instance for every test, so each test gets its own cache field.
 */
package mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import androidx.test.core.app.ApplicationProvider;

import com.zalsavan.wielkietesty.data.pojo.Answer;
import com.zalsavan.wielkietesty.data.pojo.Curiosity;
import com.zalsavan.wielkietesty.data.pojo.Question;
import com.zalsavan.wielkietesty.data.pojo.QuestionSummary;
import com.zalsavan.wielkietesty.data.pojo.RoundSummary;
import com.zalsavan.wielkietesty.data.pojo.TestSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import app.repository.TestDataCache;
import model.PagerSummary;
import model.SummaryItem;
import scoring.ScoreFormatter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SummaryMapperTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final TestDataCache cache = new TestDataCache(app);

    private static Answer answer(String id, String questionId) {
        // The id also fills the answer's second text field, so every answer is unique within its
        // question.
        return new Answer(id, 0, id, questionId, "answer " + id, null, null, null, 0, null);
    }

    /** A question with answers a and b; a is correct. */
    private static QuestionSummary question(String id) {
        // Built with the current date; the summary tests do not depend on the date.
        Question question = new Question(id, 0, id, 1, "question " + id, null, new Date(), 1, new Date(), "");
        Answer correct = answer(id + "a", id);
        return new QuestionSummary(question, Arrays.asList(correct, answer(id + "b", id)), correct);
    }

    /**
     * Builds a round of two-answer questions, each with answer "a" correct, plus one curiosity so
     * the curiosity count can be checked.
     */
    private RoundSummary round(int number, String... questionIds) {
        QuestionSummary[] questions = new QuestionSummary[questionIds.length];
        for (int i = 0; i < questionIds.length; i++) {
            questions[i] = question(questionIds[i]);
        }
        return new RoundSummary(number, Arrays.asList(questions),
                Collections.singletonList(new Curiosity("title", "content", null)));
    }

    @Test
    public void marksEachQuestionWithTheAnswerTheUserSent() {
        cache.saveAnswer("q1", "q1a");
        cache.saveAnswer("q2", "q2b");
        // An answer id that matches none of q4's answers.
        cache.saveAnswer("q4", "unknown");

        // q1 is answered right, q2 wrong, q3 never answered, and q4 answered with an unknown id,
        // so 1 of the 4 questions is correct.
        model.RoundSummary summary = SummaryMapper.INSTANCE.mapRoundSummary(round(2, "q1", "q2", "q3", "q4"), cache);

        assertEquals(2, summary.getRoundNumber());
        assertEquals(1, summary.getCorrectCount());
        assertEquals(4, summary.getQuestionCount());
        assertEquals(1, summary.getCuriosities().size());
        SummaryItem right = summary.getItems().get(0);
        SummaryItem wrong = summary.getItems().get(1);
        assertTrue(right.isAnswerItem() && right.isCorrect());
        assertTrue(wrong.isAnswerItem() && !wrong.isCorrect());
        assertEquals("q2b", wrong.getUserAnswer().getId());
        // Both q3 and q4 count as unanswered: an id that matches no answer gives a null user
        // answer, just as a missing one does.
        for (SummaryItem notAnswered : summary.getItems().subList(2, 4)) {
            assertFalse(notAnswered.isAnswerItem() || notAnswered.isCorrect());
            assertNull(notAnswered.getUserAnswer());
        }
    }

    @Test
    public void addsUpTheRoundsOfTheTest() {
        cache.saveAnswer("r1q1", "r1q1a");
        cache.saveAnswer("r2q1", "r2q1a");
        cache.saveAnswer("r2q2", "r2q2a");

        // Round one has 1 correct of 2 and round two has 2 of 2, so the test adds up to 3 correct
        // of 4 questions.
        PagerSummary summary = SummaryMapper.INSTANCE.mapTestSummary(
                new TestSummary(Arrays.asList(round(1, "r1q1", "r1q2"), round(2, "r2q1", "r2q2"))), cache);

        assertEquals(2, summary.getRounds().size());
        assertEquals(1, summary.getRounds().get(0).getCorrectCount());
        assertEquals(3, summary.getCorrectCount());
        assertEquals(4, summary.getQuestionCount());
    }

    @Test
    public void formatsTheScoreByItsShare() {
        Resources resources = app.getResources();

        // 3 of 4 gives 75 percent; 0 of 0 gives 0 rather than dividing by zero.
        assertEquals(75, ScoreFormatter.INSTANCE.calculatePercent(3, 4));
        assertEquals(0, ScoreFormatter.INSTANCE.calculatePercent(0, 0));
        // 4 of 5 is 80 percent, 1 of 2 is 50 and 1 of 4 is 25; each share selects a different
        // message.
        assertEquals("Congratulations! 4 of 5 answers right.", ScoreFormatter.INSTANCE.formatScore(resources, 4, 5));
        assertEquals("Well done: 1 of 2 answers right.", ScoreFormatter.INSTANCE.formatScore(resources, 1, 2));
        assertEquals("1 of 4 answers right. Try again next time!", ScoreFormatter.INSTANCE.formatScore(resources, 1, 4));
    }
}
