/*
 * Pairs a question id with its correct answer's id from JSON.
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName

data class CorrectAnswer(
    @SerializedName("question_id")
    val questionId: String,
    @SerializedName("answer_id")
    val answerId: String
)
