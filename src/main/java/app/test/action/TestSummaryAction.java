/*
 * Wraps a TestSummary payload, stored in testSummary and returned by getTestSummary; a null
 * argument makes the constructor throw.
 */
package app.test.action;

import com.zalsavan.wielkietesty.data.pojo.TestSummary;

import kotlin.jvm.internal.Intrinsics;

public final class TestSummaryAction {
    public TestSummary testSummary;

    public TestSummaryAction(TestSummary roundSummaries) {
        Intrinsics.checkNotNullParameter(roundSummaries, "roundSummaries");
        this.testSummary = roundSummaries;
    }

    public final TestSummary getTestSummary() {
        return testSummary;
    }
}
