package model

import com.zalsavan.wielkietesty.data.pojo.Curiosity

/** A round summary as the screens show it: the user's answers and score, and the curiosities. */
data class RoundSummary(
    val roundNumber: Int,
    val items: List<SummaryItem>,
    val correctCount: Int,
    val questionCount: Int,
    val curiosities: List<Curiosity>?
)
