/*
 * Gives one question with its answer options, which may be absent (null).
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName

data class QuizRound (
    @SerializedName("question") var question: Question,
    @SerializedName("answers") var answers: List<Answer>?
)
