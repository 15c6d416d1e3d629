/*
 * Wraps a list of socket address strings behind the SocketUrls type.
 */
package app.socket;

import java.util.List;

public final class SocketUrlsImpl implements SocketUrls {
    public final List<String> urls;

    public SocketUrlsImpl(List<String> urls) {
        this.urls = urls;
    }
}
