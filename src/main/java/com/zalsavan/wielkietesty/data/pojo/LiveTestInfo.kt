/*
 * Holds the today, next and placeholder entries that Gson fills from a single response.
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName

data class LiveTestInfo(
    @SerializedName("today")
    var todayTest: LiveTestPreview?,
    @SerializedName("next")
    var nextTest: LiveTestPreview?,
    @SerializedName("placeholder")
    var testPlaceholder: LiveTestPlaceholder?
) {
    /**
     * Returns today's test when present and otherwise the next one, so it is null only when both
     * are null.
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
