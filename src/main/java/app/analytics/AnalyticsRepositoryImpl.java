/*
 * Reports each analytics event twice, once as a Firebase event and once as a Google Analytics
 * event hit, so both backends count the same actions. Both hits use the live_test category, and
 * the hit's action string is always the Firebase event name.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalsavan.wielkietesty.data.pojo.Question;

/**
 * Sends each event to both Firebase Analytics and the Google Analytics tracker.
 */
public final class AnalyticsRepositoryImpl implements AnalyticsRepository {
    public static final String EVENT_LIVE_TEST = "live_test_open";
    public static final String EVENT_QUESTION = "question_answer";
    public static final String CATEGORY_LIVE_TEST = "live_test";

    private final FirebaseAnalytics firebaseAnalytics;
    private final Tracker tracker;

    public AnalyticsRepositoryImpl(FirebaseAnalytics firebaseAnalytics, Tracker tracker) {
        this.firebaseAnalytics = firebaseAnalytics;
        this.tracker = tracker;
    }

    @Override
    public void trackLiveTest() {
        // A null bundle means the opening event carries only its name.
        firebaseAnalytics.logEvent(EVENT_LIVE_TEST, null);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_LIVE_TEST)
                .setAction(EVENT_LIVE_TEST)
                .build());
    }

    @Override
    public void trackQuestion(Question question) {
        Bundle params = new Bundle();
        params.putString("question_id", question.getId());
        params.putInt("round", question.getRound());
        params.putInt("index", question.getIndex());
        // Question id, round and index go to Firebase. The tracker hit carries only the id, as its
        // label, so round and index reach Firebase alone.
        firebaseAnalytics.logEvent(EVENT_QUESTION, params);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_LIVE_TEST)
                .setAction(EVENT_QUESTION)
                .setLabel(question.getId())
                .build());
    }
}
