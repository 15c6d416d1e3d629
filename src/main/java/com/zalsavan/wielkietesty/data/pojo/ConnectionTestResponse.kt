package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike ApiResponse, this reads the key "message", not "messege".
 */
data class ConnectionTestResponse(
    @c_2("message") val message: String
)
