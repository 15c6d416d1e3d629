/*
 * Tests TestDataCache's user ids, which expire, and its answers stored per question.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import model.TestUserId;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TestDataCacheTest {
    private final TestDataCache cache = new TestDataCache(ApplicationProvider.<Application>getApplicationContext());

    @Test
    public void keepsTheUserIdForADayOnly() {
        long now = System.currentTimeMillis();
        // "fresh" is saved one minute inside CACHE_DURATION and "old" 1 ms past it. Only the first
        // may still be returned; an unknown key also gives null.
        cache.saveTestUser("fresh", new TestUserId("uuid-1", now - TestDataCache.CACHE_DURATION + 60_000));
        cache.saveTestUser("old", new TestUserId("uuid-2", now - TestDataCache.CACHE_DURATION - 1));

        assertEquals("uuid-1", cache.getStoredTest("fresh").getUserId());
        assertNull(cache.getStoredTest("old"));
        assertNull(cache.getStoredTest("never-saved"));
    }

    @Test
    public void keepsTheAnswerPerQuestionAndIgnoresEmptyIds() {
        cache.saveAnswer("q1", "a2");
        // An empty question id or an empty answer is not kept. So "q2" and "" both read back null.
        cache.saveAnswer("", "a3");
        cache.saveAnswer("q2", "");

        assertEquals("a2", cache.getAnswer("q1"));
        assertNull(cache.getAnswer("q2"));
        assertNull(cache.getAnswer(""));
    }
}
