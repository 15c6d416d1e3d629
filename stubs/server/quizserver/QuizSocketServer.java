/*
 * Reads the data file once in the constructor and expands its rounds into an ordered list of event
 * and payload steps, which playNext, or the player thread that play starts, emits over socket.io
 * one at a time. Only playNext moves the shared cursor and records which question is shown, with
 * its round and its index in that round. Connect and login replies report that round and question.
 * onAnswer accepts an answer only from a uuid that onLogin handed out, only while its question is
 * shown, and only when the answer id starts with that question's id followed by "-a". stop
 * interrupts the latest player thread and then stops the server.
 */
package quizserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the quiz show's socket.io server, on localhost:8098, for tests and the start
 * command. It speaks the app's protocol: on connect it emits "connected" with the test, it answers
 * "user_login" with "user_logged" (a new uuid, or the required fields it finds empty) and
 * "user_question_answer" with "user_question_answer_saved", and it plays the test of a data file
 * (stubs/data/live_test.json) one event at a time when asked: per question question_show,
 * answer_show, answer_showcorrect and question_hide, per round round_summary, then
 * round_summary_all; check_connection on request.
 */
public final class QuizSocketServer {
    public static final int PORT = 8098;
    public static final String DATA_FILE = "stubs/data/live_test.json";

    /** Fields every sign-in needs; a competition entry needs the rest too. */
    private static final String[] REQUIRED = {"name"};
    private static final String[] REQUIRED_IN_COMPETITION = {"name", "email", "city", "province", "age"};
    private static final String[] ACCEPTED_IN_COMPETITION = {"accept_regulations", "accept_regulations_personal_data"};

    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode data;
    private final ObjectNode test;
    private final List<Object[]> script = new ArrayList<>();
    private final Set<String> users = ConcurrentHashMap.newKeySet();
    private final SocketIOServer server;
    private int next;
    private int currentRound;
    private int currentQuestion;
    private String shownQuestionId;
    private ObjectNode shownQuestion;
    private Thread player;

    public QuizSocketServer() throws IOException {
        this(new File(DATA_FILE));
    }

    public QuizSocketServer(File dataFile) throws IOException {
        data = mapper.readTree(dataFile);
        test = (ObjectNode) data.get("test");
        buildScript();
        Configuration configuration = new Configuration();
        configuration.setHostname("localhost");
        configuration.setPort(PORT);
        // The port can be bound again while the last test's connections are still closing
        configuration.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(configuration);
        server.addConnectListener(this::onConnect);
        server.addEventListener("user_login", Map.class, (client, login, ack) -> onLogin(client, login));
        server.addEventListener("user_question_answer", Map.class, (client, answer, ack) -> onAnswer(client, answer));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        if (player != null) {
            player.interrupt();
        }
        server.stop();
    }

    /** Emits the next event of the test to every client; returns its name, or null at the end. */
    public synchronized String playNext() {
        if (next >= script.size()) {
            return null;
        }
        Object[] step = script.get(next++);
        String event = (String) step[0];
        ObjectNode payload = (ObjectNode) step[1];
        if (event.equals("question_show")) {
            shownQuestion = (ObjectNode) payload.get("question");
            shownQuestionId = shownQuestion.get("_id").asText();
            currentRound = shownQuestion.get("round").asInt();
            currentQuestion = shownQuestion.get("index_in_round").asInt();
        } else if (event.equals("question_hide")) {
            shownQuestionId = null;
        }
        server.getBroadcastOperations().sendEvent(event, payload);
        return event;
    }

    /** Plays the rest of the test on its own thread, one event every delayMs. */
    public synchronized void play(long delayMs) {
        player = new Thread(() -> {
            try {
                while (playNext() != null) {
                    Thread.sleep(delayMs);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "quiz-player");
        player.setDaemon(true);
        player.start();
    }

    public void checkConnection() {
        ObjectNode payload = mapper.createObjectNode().put("message", data.get("check_connection").asText());
        server.getBroadcastOperations().sendEvent("check_connection", payload);
    }

    private synchronized ObjectNode currentTest() {
        return test.deepCopy().put("current_round", currentRound).put("current_question_in_round", currentQuestion);
    }

    private void onConnect(SocketIOClient client) {
        client.sendEvent("connected", mapper.createObjectNode().set("test", currentTest()));
    }

    private void onLogin(SocketIOClient client, Map<?, ?> login) {
        boolean competition = "1".equals(String.valueOf(login.get("participate_in_competition")));
        ArrayNode invalid = mapper.createArrayNode();
        for (String field : competition ? REQUIRED_IN_COMPETITION : REQUIRED) {
            Object value = login.get(field);
            if (value == null || value.toString().trim().isEmpty()) {
                invalid.add(field);
            }
        }
        if (competition) {
            for (String field : ACCEPTED_IN_COMPETITION) {
                if (!"1".equals(String.valueOf(login.get(field)))) {
                    invalid.add(field);
                }
            }
        }
        ObjectNode result = mapper.createObjectNode();
        if (invalid.isEmpty()) {
            String uuid = UUID.randomUUID().toString();
            users.add(uuid);
            result.put("uuid", uuid).set("test", currentTest());
        } else {
            result.set("invalidFields", invalid);
        }
        client.sendEvent("user_logged", mapper.createObjectNode().set("data", result));
    }

    private void onAnswer(SocketIOClient client, Map<?, ?> answer) {
        String message;
        synchronized (this) {
            if (!users.contains(String.valueOf(answer.get("uid")))) {
                message = "Nieznany uczestnik.";
            } else if (shownQuestionId == null || !shownQuestionId.equals(answer.get("qid"))) {
                message = "Na to pytanie nie można już odpowiedzieć.";
            } else if (!hasAnswer(shownQuestion, String.valueOf(answer.get("aid")))) {
                message = "Nie ma takiej odpowiedzi.";
            } else {
                message = null;
            }
        }
        ObjectNode saved = mapper.createObjectNode().put("success", message == null ? 1 : 0)
                .put("content", message == null ? "Odpowiedź zapisana." : message);
        client.sendEvent("user_question_answer_saved", saved);
    }

    private boolean hasAnswer(ObjectNode question, String answerId) {
        return answerId.startsWith(question.get("_id").asText() + "-a");
    }

    /** Turns the data file's rounds into the events the show sends, with full question records. */
    private void buildScript() {
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        String key = test.get("key").asText();
        ArrayNode allRounds = mapper.createArrayNode();
        int index = 0;
        for (JsonNode round : data.get("rounds")) {
            int roundNumber = round.get("round").asInt();
            ArrayNode summaries = mapper.createArrayNode();
            int indexInRound = 0;
            for (JsonNode item : round.get("questions")) {
                ObjectNode question = ((ObjectNode) item.get("question")).deepCopy();
                String questionId = question.get("_id").asText();
                question.put("index", ++index).put("key", key).put("round", roundNumber)
                        .put("index_in_round", ++indexInRound).put("status", "active")
                        .put("date_create", now).put("date_update", now);
                ArrayNode answers = mapper.createArrayNode();
                int indexInQuestion = 0;
                for (JsonNode content : item.get("answers")) {
                    indexInQuestion++;
                    answers.addObject().put("_id", questionId + "-a" + indexInQuestion).put("index", indexInQuestion)
                            .put("key", key).put("question_id", questionId).put("content", content.asText())
                            .put("index_in_question", indexInQuestion).put("date_create", now).put("date_update", now);
                }
                JsonNode correct = answers.get(item.get("correct").asInt());
                ObjectNode shown = mapper.createObjectNode();
                shown.set("question", question);
                shown.set("answers", answers);
                script.add(new Object[]{"question_show", shown});
                script.add(new Object[]{"answer_show", shown});
                script.add(new Object[]{"answer_showcorrect", mapper.createObjectNode()
                        .put("question_id", questionId).put("answer_id", correct.get("_id").asText())});
                ObjectNode hidden = mapper.createObjectNode();
                hidden.putObject("question").put("_id", questionId);
                script.add(new Object[]{"question_hide", hidden});
                ObjectNode summary = shown.deepCopy();
                summary.set("correct_answer", correct);
                summaries.add(summary);
            }
            ObjectNode roundSummary = mapper.createObjectNode().put("round", roundNumber);
            roundSummary.set("questions", summaries);
            roundSummary.set("curiosities", round.get("curiosities"));
            script.add(new Object[]{"round_summary", roundSummary});
            allRounds.add(roundSummary);
        }
        ObjectNode testSummary = mapper.createObjectNode();
        testSummary.set("rounds", allRounds);
        script.add(new Object[]{"round_summary_all", testSummary});
    }

    /** Starts the server; with "play [seconds]" it also plays the test, one event per interval. */
    public static void main(String[] args) throws Exception {
        QuizSocketServer quizServer = new QuizSocketServer();
        quizServer.start();
        if (args.length > 0 && args[0].equals("play")) {
            quizServer.play(1000L * (args.length > 1 ? Long.parseLong(args[1]) : 10));
        }
        Thread.currentThread().join();
    }
}
