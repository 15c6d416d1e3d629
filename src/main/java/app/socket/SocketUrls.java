package app.socket;

/**
 * The socket addresses listed in the app's resources (R.array.SOCKET_URL_LIST).
 */
public interface SocketUrls {
}
