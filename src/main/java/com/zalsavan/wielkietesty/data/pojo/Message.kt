package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both title and content are declared non-null.
 */
data class Message(
    @c_2("title")
    var title: String,
    @c_2("content")
    var content: String
)
