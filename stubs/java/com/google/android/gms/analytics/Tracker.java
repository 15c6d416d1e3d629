/*
 * Stand-in for Google Analytics v4's Tracker (see GoogleAnalytics.java for why): send() stamps
 * each hit with the tracking id and hands it to an in-process list instead of the GA collector;
 * getSentHits() shows what was sent.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private static final List<Map<String, String>> SENT = new ArrayList<>();

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (trackingId != null) {
            hit.put("&tid", trackingId);
        }
        synchronized (SENT) {
            SENT.add(hit);
        }
    }

    public static List<Map<String, String>> getSentHits() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }
}
