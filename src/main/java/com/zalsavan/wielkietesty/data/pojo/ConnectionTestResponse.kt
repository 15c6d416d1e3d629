/*
 * Gson maps the connection-test reply's message key into this single string.
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName

data class ConnectionTestResponse(
    @SerializedName("message") val message: String
)
