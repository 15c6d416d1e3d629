/*
 * Converts server summaries to the screen models, looking up each question's sent answer in
 * TestDataCache. mapTestSummary maps each round through mapRoundSummary and keeps the round order.
 */
package mapper

import app.repository.TestDataCache
import com.zalsavan.wielkietesty.data.pojo.TestSummary
import model.PagerSummary
import model.RoundSummary
import model.SummaryItem
import com.zalsavan.wielkietesty.data.pojo.RoundSummary as RoundSummaryResponse

/** Maps the server's summaries to the screens' models, matching each question with the answer the user sent. */
object SummaryMapper {

    fun mapRoundSummary(summary: RoundSummaryResponse, cache: TestDataCache): RoundSummary {
        val items = summary.questionSummaries.map { questionSummary ->
            val answerId = cache.getAnswer(questionSummary.question.id)
            SummaryItem(questionSummary.question, questionSummary.answers, questionSummary.correctAnswer,
                answerId?.let { questionSummary.getAnswerById(it) })
        }
        // The score is counted from the mapped items: five questions with three correct give 3 and
        // 5.
        return RoundSummary(summary.roundNumber, items, items.count { it.isCorrect() }, items.size, summary.curiosities)
    }

    fun mapTestSummary(summary: TestSummary, cache: TestDataCache): PagerSummary =
        PagerSummary(summary.roundSummariesList.map { mapRoundSummary(it, cache) })
}
