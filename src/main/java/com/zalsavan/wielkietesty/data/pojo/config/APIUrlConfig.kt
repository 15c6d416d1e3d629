/*
 * Holds the server endpoint list read from the JSON "servers" array.
 */
package com.zalsavan.wielkietesty.data.pojo.config

import com.google.gson.annotations.SerializedName

data class APIUrlConfig(
    @SerializedName("servers")
    val apiEndpoints: List<String>
)
