/*
 * Gson model pairing a mobile background image URL with its placeholder text.
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName

data class LiveTestPlaceholder(
    @SerializedName("mobile_background_image_url")
    var backgroundUrl: String,
    @SerializedName("mobile_placeholder_text")
    var placeholderText: String
)
