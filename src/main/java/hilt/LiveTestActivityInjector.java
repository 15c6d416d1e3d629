/*
 * Component contract for injecting a LiveTestActivity; HiltLiveTestActivity casts its generated
 * component to it.
 */
package hilt;

import com.zalsavan.wielkietesty.ui.livetest.LiveTestActivity;

public interface LiveTestActivityInjector {
    void injectLiveTestActivity(LiveTestActivity liveTestActivity);
}
