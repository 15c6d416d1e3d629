package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName as c_2

/**
 * Pairs a question_id with an answer_id; neither may be null.
 */
data class CorrectAnswer(
    @c_2("question_id")
    val questionId: String,
    @c_2("answer_id")
    val answerId: String
)
