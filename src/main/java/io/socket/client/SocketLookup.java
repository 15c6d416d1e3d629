package io.socket.client;

import io.socket.client.f_2;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>Creates sockets for a URI, caching one {@link Manager} connection per address.</p>
 */
public abstract class SocketLookup {
  public static final Logger LOGGER = Logger.getLogger(SocketLookup.class.getName());

  public static int protocol = 4;

  public static final ConcurrentHashMap<String, Manager> connections = new ConcurrentHashMap<String, Manager>();

  /**
   * <p>Options for the {@link Manager} construction.</p>
   */
  public static class Options extends Manager.Options {
    /**
     * <p>Whether to create a new {@link Manager} connection instead of using the
     * cached one. Default to <tt>false</tt>.</p>
     */
    public boolean forceNew;

    /**
     * <p>Whether the cached {@link Manager} connection for the same address is
     * reused. Default to <tt>true</tt>.</p>
     */
    public boolean multiplex = true;
  }

  /**
   * <p>Creates a socket for the given URI and {@link Options}. The cached
   * connection for the address is reused unless <tt>forceNew</tt> is set,
   * <tt>multiplex</tt> is off or the path is already open on it.</p>
   *
   * @param uri     the URI to connect to.
   * @param options the options for the client.
   * @return the socket for the URI's path.
   */
  public static Socket lookup(URI uri, Options options) {
    // A null options means defaults: forceNew false, multiplex true.
    if (options == null) {
      options = new Options();
    }

    final URL parsed = f_2.b(uri);
    try {
      uri = parsed.toURI();
    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    }
    // Connections are cached by this id, while the path selects the socket opened on that
    // connection.
    String id = f_2.a(parsed);
    String path = parsed.getPath();

    // True when the cached connection's nsps map already has this path as a key. A second socket
    // for that path then gets its own connection.
    boolean sameNamespace =
        connections.containsKey(id) && connections.get(id).nsps.containsKey(path);

    Manager manager;
    if (options.forceNew || !options.multiplex || sameNamespace) {
      if (LOGGER.isLoggable(Level.FINE)) {
        LOGGER.fine(String.format("ignoring socket cache for %s", uri));
      }
      // Connections made here are never stored in the cache.
      manager = new Manager(uri, options);
    } else {
      if (!connections.containsKey(id)) {
        if (LOGGER.isLoggable(Level.FINE)) {
          LOGGER.fine(String.format("new io instance for %s", uri));
        }
        // Another thread may add between the check and this call. putIfAbsent keeps the first
        // instance, and get returns whichever was stored.
        connections.putIfAbsent(id, new Manager(uri, options));
      }

      manager = connections.get(id);
    }

    String query = parsed.getQuery();
    // The URI's query fills options.query only when it is null or empty, so an explicit query
    // wins. The caller's options object is changed.
    if (query != null && (options.query == null || options.query.isEmpty())) {
      options.query = query;
    }

    return manager.socket(parsed.getPath(), options);
  }
}
