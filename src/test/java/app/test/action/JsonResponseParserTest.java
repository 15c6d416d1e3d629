/*
 * Tests JsonResponseParser, which turns socket event arguments into typed actions. Each create
 * method takes an Object[] whose first element is a JSONObject, built here by args. QUESTION,
 * ANSWER and PREVIEW are shared fixtures that the test nests into each event's payload. The second
 * test checks that unreadable input gives null instead of an exception.
 */
package app.test.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.zalsavan.wielkietesty.data.pojo.LiveTestStatus;
import com.zalsavan.wielkietesty.data.pojo.UserAnswerSavedResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonResponseParserTest {
    /**
     * The round is 2 and the id is q1; later asserts read these back through the parsed round,
     * question and summary.
     */
    private static final String QUESTION = "{\"_id\":\"q1\",\"index\":1,\"key\":\"k\",\"round\":2,\"content\":\"Which?\","
            + "\"date_update\":\"2026-12-15T20:00:00Z\",\"index_in_round\":1,\"date_create\":\"2026-12-15T20:00:00Z\",\"status\":\"shown\"}";
    /**
     * Answer a1 belongs to question q1 through question_id.
     */
    private static final String ANSWER = "{\"_id\":\"a1\",\"index\":1,\"key\":\"k\",\"question_id\":\"q1\",\"content\":\"This\",\"index_in_question\":1}";
    /**
     * Carries one regulation, r1, so the parsed regulations list can be checked.
     */
    private static final String PREVIEW = "{\"name\":\"Test\",\"key\":\"t1\",\"date\":\"2026-12-15\",\"status\":\"IN_PROGRESS\",\"test_mode\":false,"
            + "\"round_count\":2,\"questions_in_round_count\":2,\"current_round\":1,\"current_question_in_round\":0,"
            + "\"regulations\":[{\"_id\":\"r1\",\"content\":\"Rules\"}]}";

    private final JsonResponseParser parser = new JsonResponseParser(new Gson());

    /**
     * A single-element array, the shape the parser receives from the socket.
     */
    private static Object[] args(String json) throws Exception {
        return new Object[]{new JSONObject(json)};
    }

    @Test
    public void turnsEachEventIntoItsAction() throws Exception {
        // The preview is read from under the "test" key.
        LiveTestPreviewAction connected = parser.createLivePreviewAction(args("{\"test\":" + PREVIEW + "}"));
        assertEquals("t1", connected.getPreview().getKey());
        assertEquals(LiveTestStatus.IN_PROGRESS, connected.getPreview().getStatus());
        assertEquals("r1", connected.getPreview().getRegulations().get(0).getId());

        String round = "{\"question\":" + QUESTION + ",\"answers\":[" + ANSWER + "]}";
        // The event wraps a quiz round that wraps the question, hence the two getQuestion calls.
        assertEquals(2, parser.createQuestionShowEvent(args(round)).getQuestion().getQuestion().getRound());
        assertEquals("a1", parser.createQuizRoundAction(args(round)).getQuizRound().getAnswers().get(0).getId());
        assertEquals("q1", parser.createQuestionAnswerAction(args("{\"question\":{\"_id\":\"q1\"}}")).questionId);
        assertEquals("a1", parser.createCorrectAnswerAction(args("{\"question_id\":\"q1\",\"answer_id\":\"a1\"}")).getCorrectAnswer().getAnswerId());

        // A round summary for round 2 with one question, its correct answer and one curiosity. It
        // is reused as the single entry of a test summary's "rounds".
        String summary = "{\"round\":2,\"questions\":[{\"question\":" + QUESTION + ",\"answers\":[" + ANSWER + "],\"correct_answer\":" + ANSWER + "}],"
                + "\"curiosities\":[{\"title\":\"Did you know\"}]}";
        assertEquals("Did you know", parser.createRoundSummaryAction(args(summary)).getRoundSummary().getCuriosities().get(0).getTitle());
        assertEquals(2, parser.createTestSummaryAction(args("{\"rounds\":[" + summary + "]}")).getTestSummary().getRoundSummariesList().get(0).getRoundNumber());

        // Join results are nested under "data"; invalidFields becomes the user's list of invalid
        // fields.
        UserJoinEvent logged = parser.createUserJoinEvent(args("{\"data\":{\"uuid\":\"u1\",\"invalidFields\":[\"email\"]}}"));
        assertEquals("u1", logged.getUser().getUuid());
        assertEquals("email", logged.getUser().getInvalidFields().get(0));

        // A "success" of 1 counts as successful, and "content" becomes the message.
        UserAnswerSavedResponse saved = parser.createUserAnswerSavedResponse(args("{\"success\":1,\"content\":\"Saved\"}"));
        assertTrue(saved.isSuccessful());
        assertEquals("Saved", saved.getMessage());
        assertEquals("Hello", parser.createConnectionTestAction(args("{\"message\":\"Hello\"}")).getConnectionTest().getMessage());
    }

    @Test
    public void dropsEventsItCannotRead() throws Exception {
        // Three unreadable inputs, each giving null: a join payload without its "data" wrapper, an
        // argument that is not a JSONObject, and an empty argument array.
        assertNull(parser.createUserJoinEvent(args("{\"uuid\":\"u1\"}")));
        assertNull(parser.createQuestionShowEvent(new Object[]{"not an object"}));
        assertNull(parser.createLivePreviewAction(new Object[0]));
    }
}
