/*
 * Records which answer a user picked for which question, serialized by Gson under the short keys
 * uid, aid and qid.
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName

data class UserAnswer(
    @SerializedName("uid") val userId: String,
    @SerializedName("aid") val answerId: String,
    @SerializedName("qid") val questionId: String,
    @SerializedName("atime") val atime: Long,
    @SerializedName("code") val code: String
    )
