/*
 * Wraps a RoundSummary payload exposed by field and getter; the constructor throws on null, so new
 * instances hold a summary.
 */
package app.test.action;

import com.zalsavan.wielkietesty.data.pojo.RoundSummary;

import kotlin.jvm.internal.Intrinsics;

public final class RoundSummaryAction {
    public RoundSummary roundSummary;

    public RoundSummaryAction(RoundSummary roundSummary) {
        Intrinsics.checkNotNullParameter(roundSummary, "roundSummary");
        this.roundSummary = roundSummary;
    }

    public final RoundSummary getRoundSummary() {
        return roundSummary;
    }
}
