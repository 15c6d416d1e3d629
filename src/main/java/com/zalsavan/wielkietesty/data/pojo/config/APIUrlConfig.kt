package com.zalsavan.wielkietesty.data.pojo.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * The property is tagged with the key "servers" rather than its own name.
 */
data class APIUrlConfig(
    @c_2("servers")
    val apiEndpoints: List<String>
)
