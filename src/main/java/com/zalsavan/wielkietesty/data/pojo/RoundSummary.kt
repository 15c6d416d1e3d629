/*
 * Results for one round: its number, a summary for each question, and optional curiosities that
 * may be null.
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName

data class RoundSummary(
    @SerializedName("round") var roundNumber: Int,
    @SerializedName("questions") var questionSummaries: List<QuestionSummary>,
    @SerializedName("curiosities") var curiosities: List<Curiosity>?
)
