package model

import com.zalsavan.wielkietesty.data.pojo.Answer
import com.zalsavan.wielkietesty.data.pojo.Question

/** One question of a round summary, with the answer the user sent (null when none was sent). */
data class SummaryItem(
    val question: Question,
    val answers: List<Answer>,
    val correctAnswer: Answer,
    val userAnswer: Answer?
) {
    /** The user sent an answer to this question. */
    fun isAnswerItem() = userAnswer != null

    /** The user's answer is the correct one. */
    fun isCorrect() = userAnswer != null && userAnswer.id == correctAnswer.id
}
