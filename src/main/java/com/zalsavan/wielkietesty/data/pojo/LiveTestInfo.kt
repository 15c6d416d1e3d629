package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName as c_2

data class LiveTestInfo(
    @c_2("today")
    var todayTest: LiveTestPreview?,
    @c_2("next")
    var nextTest: LiveTestPreview?,
    @c_2("placeholder")
    var testPlaceholder: LiveTestPlaceholder?
) {
    /**
     * Prefers today's test and falls back to the next one; null only when both are null.
     */
    val closestTest: LiveTestPreview?
        get() {
            return if (todayTest == null) {
                nextTest
            } else {
                todayTest
            }
        }
}
