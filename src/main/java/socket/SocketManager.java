/*
 * Owns one socket at a time: connectTo replaces any earlier socket, and the wrapper methods
 * forward to it and do nothing while there is none. Connection events become ConnectionState
 * values for the single state listener. The register callback runs once the socket exists but
 * before it connects, so callers attach their listeners through on and then call connect.
 */
package socket;

import com.zalsavan.wielkietesty.data.TestData;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Random;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import logging.AppLogger;

import org.json.JSONObject;

/**
 * The live test's socket.io connection. connectTo opens a socket to one of the quiz servers with
 * the test key and user id in the query, reports the connection state to the state listener (from
 * the socket's thread) and lets the register callback attach its event listeners and connect.
 */
public final class SocketManager {

    public enum ConnectionState {
        CONNECTING, CONNECTED, DISCONNECTED
    }

    public interface RegisterCallback {
        void onRegistered();
    }

    public interface StateListener {
        void onStateChanged(ConnectionState state);
    }

    private final Random random = new Random();
    private RegisterCallback registerCallback;
    private StateListener stateListener;
    private Socket socket;
    private IO.Options options;
    private TestData testData;

    public void setRegisterCallback(RegisterCallback registerCallback) {
        this.registerCallback = registerCallback;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Closes the socket of an earlier test, opens one to a server picked at random from the list,
     * then hands over to the register callback.
     */
    public void connectTo(TestData testData, List<String> serverUrls) {
        // Removing the old socket's listeners first means it cannot report state once the new one
        // is set up.
        disconnect();
        this.testData = testData;
        // serverUrls must be non-empty; Random.nextInt(0) throws IllegalArgumentException.
        String url = serverUrls.get(random.nextInt(serverUrls.size()));
        options = new IO.Options();
        // forceNew makes socket.io build a fresh manager instead of reusing one cached for the
        // same URL.
        options.forceNew = true;
        options.query = buildQuery();
        try {
            socket = IO.socket(url, options);
        } catch (URISyntaxException e) {
            AppLogger.INSTANCE.log("Wrong socket url " + url);
            socket = null;
            postState(ConnectionState.DISCONNECTED);
            return;
        }
        // A disconnect and a failed connect both report DISCONNECTED, so listeners cannot tell
        // them apart.
        socket.on(Socket.EVENT_CONNECT, args -> postState(ConnectionState.CONNECTED));
        socket.on(Socket.EVENT_DISCONNECT, args -> postState(ConnectionState.DISCONNECTED));
        socket.on(Socket.EVENT_CONNECT_ERROR, args -> postState(ConnectionState.DISCONNECTED));
        // A reconnection sends the user id the test has by then
        socket.on(Socket.EVENT_RECONNECT_ATTEMPT, args -> options.query = buildQuery());
        // Nothing in this method calls connect, so without a register callback the socket stays
        // idle.
        if (registerCallback != null) {
            registerCallback.onRegistered();
        }
    }

    public void connect() {
        if (socket != null) {
            postState(ConnectionState.CONNECTING);
            socket.connect();
        }
    }

    /**
     * Before connectTo, after disconnect or after a bad URL the socket is null, and the listener
     * is dropped silently.
     */
    public void on(String event, Emitter.Listener listener) {
        if (socket != null) {
            socket.on(event, listener);
        }
    }

    public void off(String event, Emitter.Listener listener) {
        if (socket != null) {
            socket.off(event, listener);
        }
    }

    public void clearListeners() {
        if (socket != null) {
            socket.off();
        }
    }

    public void emit(String event, JSONObject data) {
        if (socket != null) {
            socket.emit(event, data);
        }
    }

    /** Closes the connection; nothing is reported after this. */
    public void disconnect() {
        if (socket != null) {
            socket.off();
            socket.close();
            socket = null;
        }
    }

    private String buildQuery() {
        String userId = testData.getUserId();
        // For example, key wt 1 with no user id gives key=wt+1, and user id u/1 appends
        // &uuid=u%2F1.
        return "key=" + encode(testData.getTestPreview().getKey()) + (userId != null ? "&uuid=" + encode(userId) : "");
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every JVM must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    private void postState(ConnectionState state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }
}
