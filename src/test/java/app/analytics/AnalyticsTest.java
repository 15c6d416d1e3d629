/*
 * Robolectric tests of what screens report to analytics: the splash screen's page view, the base
 * URL its navigator is configured with, and the event the live test screen sends on creation.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.gemius.sdk.audience.AudienceEvent;
import com.google.android.gms.analytics.Tracker;
import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview;
import com.zalsavan.wielkietesty.data.pojo.LiveTestStatus;
import com.zalsavan.wielkietesty.ui.livetest.LiveTestActivity;
import com.zalsavan.wielkietesty.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void aScreenReportsItsViewWithItsNameAndId() {
        // setup drives the activity through create, start and resume, so its view event has been
        // sent by the time the list is read.
        Robolectric.buildActivity(SplashActivity.class).setup();

        List<AudienceEvent> sent = AudienceEvent.getSentEvents();
        // Only the latest event is inspected, on the expectation that the view is the last one
        // sent.
        AudienceEvent view = sent.get(sent.size() - 1);
        assertEquals("Splash", view.getExtraParameters().get("screen"));
        assertEquals("SplashActivity", view.getScriptIdentifier());
        assertEquals(AudienceEvent.EventType.FULL_PAGEVIEW, view.getEventType());
    }

    @Test
    public void theConfiguredUrlIsTheBaseUrlFromTheRemoteConfigDefaults() {
        // Creating the activity is enough here; the navigator's config is read without resuming.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();

        assertEquals("http://localhost/", splash.getNavigator().getUrlConfig().getBaseUrl());
    }

    @Test
    public void openingALiveTestSendsItsEventToTheTrackerFromTheTrackerXml() {
        // A preview in progress, passed as the extra that LiveTestActivity reads on create.
        LiveTestPreview preview = new LiveTestPreview("Wielki Test", "wt-1", "2026-12-15 20:00",
                LiveTestStatus.IN_PROGRESS, false, 2, 3, 1, 1,
                null, null, null, null, null, null, null, null);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveTestActivity.class)
                .putExtra("current_test_preview", preview);

        Robolectric.buildActivity(LiveTestActivity.class, intent).create();

        List<Map<String, String>> hits = Tracker.getSentHits();
        Map<String, String> hit = hits.get(hits.size() - 1);
        // &ea and &tid are the hit's keys for event action and tracking id.
        assertEquals(AnalyticsRepositoryImpl.EVENT_LIVE_TEST, hit.get("&ea"));
        assertEquals("UA-0000000-0", hit.get("&tid"));
    }
}
