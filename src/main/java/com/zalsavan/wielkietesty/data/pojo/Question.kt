/*
 * Holds one quiz question, with each property filled by Gson from the JSON key named in its
 * @SerializedName.
 */
package com.zalsavan.wielkietesty.data.pojo

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * imageUrl is the only property typed as nullable, so a question may come without an image.
 */
data class Question(
    @SerializedName("_id") var id: String,
    @SerializedName("index") var index: Int,
    @SerializedName("key") var key: String,
    @SerializedName("round") var round: Int,
    @SerializedName("content") var content: String,
    @SerializedName("image_url") var imageUrl: String?,
    @SerializedName("date_update") var dateUpdate: Date,
    @SerializedName("index_in_round") var indexInRound: Int,
    @SerializedName("date_create") var dateCreate: Date,
    @SerializedName("status") var status: String
)
