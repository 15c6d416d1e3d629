/*
 * Stand-in for Google Analytics v4 (com.google.android.gms:play-services-analytics). The only
 * version the registry serves, 8.4.0, calls play-services-basement 8.4.0 internals that the newer
 * basement the firebase libraries need no longer has (NoClassDefFoundError in getInstance), so it
 * cannot run beside them. Only the members the app calls: a tracker configured from its tracker
 * XML resource, as the library does.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /** Reads the tracking id (string "ga_trackingId") from the tracker XML resource. */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            boolean inTrackingId = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    // Only the string named ga_trackingId is taken; other tracker settings in the
                    // same resource, such as ga_autoActivityTracking or ga_sampleFrequency, are
                    // ignored here, while Google Analytics applies them to the new tracker.
                    inTrackingId = "string".equals(parser.getName())
                            && "ga_trackingId".equals(parser.getAttributeValue(null, "name"));
                } else if (event == XmlPullParser.TEXT && inTrackingId) {
                    trackingId = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    inTrackingId = false;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read tracker configuration " + configResId, e);
        }
        return new Tracker(trackingId);
    }
}
