package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike the preview's image fields, both fields here are declared non-null.
 */
data class LiveTestPlaceholder(
    @c_2("mobile_background_image_url")
    var backgroundUrl: String,
    @c_2("mobile_placeholder_text")
    var placeholderText: String
)
