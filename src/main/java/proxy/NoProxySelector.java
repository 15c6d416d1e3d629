/*
 * ProxySelector that answers every non-null URI with a one-element list holding Proxy.NO_PROXY. It
 * is shared through the eagerly created static instance and ignores connection failure reports.
 */
package proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A proxy selector that always selects a direct connection.
 */
public final class NoProxySelector extends ProxySelector {

    public static final NoProxySelector instance;

    static {
        instance = new NoProxySelector();
    }

    @Override
    public List select(final URI uri) {
        // Rejecting null with IllegalArgumentException follows the ProxySelector.select contract.
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        } else {
            return CollectionsKt.listOf(Proxy.NO_PROXY);
        }
    }

    @Override
    public void connectFailed(final URI uri, final SocketAddress sa, final IOException ioe) {
        // Do nothing.
    }
}
