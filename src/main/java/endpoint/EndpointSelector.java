/*
 * Returns one URL from the list on each call, uniformly at random, using one Random shared by all
 * instances.
 */
package endpoint;

import java.util.List;
import java.util.Random;

/** Picks one of the configured server URLs at random, spreading calls over the servers. */
public final class EndpointSelector {

    private static final Random RANDOM = new Random();

    private final List<String> endpoints;

    public EndpointSelector(List<String> endpoints) {
        this.endpoints = endpoints;
    }

    public String select() {
        // An empty list makes nextInt throw IllegalArgumentException.
        return endpoints.get(RANDOM.nextInt(endpoints.size()));
    }
}
