/*
 * Pairs a question with its answer options and the correct answer.
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName

data class QuestionSummary(
    @SerializedName("question") var question: Question,
    @SerializedName("answers") var answers: List<Answer>,
    @SerializedName("correct_answer") var correctAnswer: Answer
) {
    /**
     * Returns the first answer whose id matches, or null if none does.
     */
    fun getAnswerById(answerId: String): Answer? {
        return answers.find { it.id == answerId }
    }
}
