/*
 * Whole-test summary: the list of per-round summaries under key rounds.
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName

data class TestSummary(@SerializedName("rounds") var roundSummariesList: List<RoundSummary>)
