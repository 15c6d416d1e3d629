package quizserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;

/**
 * Stand-in for the quiz show's REST backend, which can't be had: it serves the server config
 * ({@code GET /config}), the closest live test ({@code GET /live-test-info}) and the images the
 * data file names ({@code GET /images/<name>}, plain placeholder PNGs in stubs/data) on localhost.
 *
 * The test comes from a data file (stubs/data/rest_live_test.json): {"test": {...}, "placeholder": {...}};
 * its key is the one the socket.io stand-in plays (stubs/data/live_test.json).
 * The test's day is given as "days_from_today" and "time"; the server turns it into the test's
 * date and answers it as today's test (0), the next test (more than 0) or not at all (past), in
 * which case only the placeholder is left. The live-test call needs the app's Basic auth.
 */
public final class QuizRestServer {
    public static final int PORT = 80;
    /** The app's R.string.API_SECRET_USER / API_SECRET_PASSWORD. */
    static final String USER = "quiz";
    static final String PASSWORD = "quiz";
    static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** Where the images are read from. */
    static final Path IMAGES = Paths.get("stubs/data");

    private final Path dataFile;
    private final List<String> servers;
    private HttpServer server;

    public QuizRestServer(Path dataFile, List<String> servers) {
        this.dataFile = dataFile;
        this.servers = servers;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/config", this::config);
        server.createContext("/live-test-info", this::liveTestInfo);
        server.createContext("/images/", this::image);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void config(HttpExchange exchange) throws IOException {
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        servers.forEach(list::add);
        body.add("servers", list);
        send(exchange, 200, body);
    }

    private void liveTestInfo(HttpExchange exchange) throws IOException {
        String expected = "Basic " + Base64.getEncoder()
                .encodeToString((USER + ":" + PASSWORD).getBytes(StandardCharsets.ISO_8859_1));
        if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            JsonObject denied = new JsonObject();
            denied.addProperty("success", 0);
            denied.addProperty("messege", "Unauthorized");
            denied.addProperty("error", 401);
            send(exchange, 401, denied);
            return;
        }
        JsonObject file = new JsonParser().parse(Files.readString(dataFile)).getAsJsonObject();
        JsonObject data = new JsonObject();
        if (file.has("test")) {
            JsonObject test = file.getAsJsonObject("test").deepCopy();
            int days = test.remove("days_from_today").getAsInt();
            LocalTime time = LocalTime.parse(test.remove("time").getAsString());
            test.addProperty("date", LocalDate.now().plusDays(days).atTime(time).format(DATE_FORMAT));
            if (days == 0) {
                data.add("today", test);
            } else if (days > 0) {
                data.add("next", test);
            }
        }
        data.add("placeholder", file.get("placeholder"));
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", 1);
        envelope.addProperty("messege", "OK");
        envelope.add("data", data);
        send(exchange, 200, envelope);
    }

    /** A PNG of stubs/data by its name; its query (the app's {@code ?w=}) is ignored. */
    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        Path file = IMAGES.resolve(name);
        if (!name.matches("[\\w-]+\\.png") || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in until killed: {@code [data file] [socket server url...]}. */
    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/data/rest_live_test.json");
        List<String> servers = args.length > 1
                ? List.of(args).subList(1, args.length) : List.of("http://localhost:8098");
        new QuizRestServer(data, servers).start();
    }
}
