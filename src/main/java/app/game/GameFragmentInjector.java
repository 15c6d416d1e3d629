/*
 * Called from inject in app.livetest.BaseFragment, which a flag limits to once per fragment
 * instance.
 */
package app.game;

import app.livetest.LiveTestFragment;

/**
 * Cast target for the live game fragment's component. It assigns LiveTestFragment's injected
 * members.
 */
public interface GameFragmentInjector {
    void inject(LiveTestFragment fragment);
}
