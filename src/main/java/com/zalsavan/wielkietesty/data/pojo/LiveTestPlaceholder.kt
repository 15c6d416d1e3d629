package com.zalsavan.wielkietesty.data.pojo

import m7.c_2

/**
 * Unlike the preview's image fields, both fields here are declared non-null.
 */
data class LiveTestPlaceholder(
    @c_2("mobile_background_image_url")
    var backgroundUrl: String,
    @c_2("mobile_placeholder_text")
    var placeholderText: String
)
