/*
 * Gson model for a message that has a title and content.
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("title")
    var title: String,
    @SerializedName("content")
    var content: String
)
