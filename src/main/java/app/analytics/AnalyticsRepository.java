/*
 * Tracking contract for two events: the live test opening and one question.
 */
package app.analytics;

import com.zalsavan.wielkietesty.data.pojo.Question;

public interface AnalyticsRepository {
    void trackLiveTest();

    void trackQuestion(Question question);
}
