/*
 * Stand-in for the audience-measurement SDK's screen-view event. No registry serves that SDK, so
 * this class takes its place: sendEvent() hands the event to an in-process collector instead of
 * the SDK's remote hit collector, and getSentEvents() shows what was sent.
 */
package com.gemius.sdk.audience;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AudienceEvent {

    public enum EventType { FULL_PAGEVIEW, PARTIAL_PAGEVIEW }

    private static final List<AudienceEvent> SENT = new ArrayList<>();

    private String scriptIdentifier;
    private EventType eventType = EventType.FULL_PAGEVIEW;
    private final Map<String, String> extraParameters = new LinkedHashMap<>();

    public AudienceEvent(Context context) {
    }

    public void setScriptIdentifier(String scriptIdentifier) {
        this.scriptIdentifier = scriptIdentifier;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void addExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void sendEvent() {
        if (scriptIdentifier == null || scriptIdentifier.isEmpty()) {
            throw new IllegalStateException("No script identifier");
        }
        synchronized (SENT) {
            SENT.add(this);
        }
    }

    public String getScriptIdentifier() {
        return scriptIdentifier;
    }

    public EventType getEventType() {
        return eventType;
    }

    public Map<String, String> getExtraParameters() {
        return Collections.unmodifiableMap(extraParameters);
    }

    public static List<AudienceEvent> getSentEvents() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }
}
