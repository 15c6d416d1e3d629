/*
 * Totals are summed over the rounds on each read; no rounds give 0 and 0.
 */
package model

/** The summary of the whole test, one mapped round summary per round. */
data class PagerSummary(val rounds: List<RoundSummary>) {
    val correctCount: Int
        get() = rounds.sumOf { it.correctCount }

    val questionCount: Int
        get() = rounds.sumOf { it.questionCount }
}
