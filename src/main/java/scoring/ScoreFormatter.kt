/*
 * Turns a count of correct answers out of a total into the score line, picking the wording by
 * percent band.
 */
package scoring

import android.content.res.Resources
import com.blackburst.WielkiTestTVP.R

/** The score as a percentage and the congratulation text shown under it. */
object ScoreFormatter {

    /** Whole percent of correct answers; 0 when there were no questions. */
    fun calculatePercent(correct: Int, total: Int): Int = if (total > 0) correct * 100 / total else 0

    fun formatScore(resources: Resources, correct: Int, total: Int): String {
        val percent = calculatePercent(correct, total)
        // The percent is truncated first: 4 of 5 gives 80, which is very good; 2 of 3 gives 66,
        // which is good.
        val text = when {
            percent >= 80 -> R.string.score_very_good
            percent >= 50 -> R.string.score_good
            else -> R.string.score_weak
        }
        // The chosen string is formatted with correct and total as its arguments.
        return resources.getString(text, correct, total)
    }
}
