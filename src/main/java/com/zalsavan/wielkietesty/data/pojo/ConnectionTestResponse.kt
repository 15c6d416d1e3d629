package com.zalsavan.wielkietesty.data.pojo

import m7.c_2

/**
 * Unlike ApiResponse, this reads the key "message", not "messege".
 */
data class ConnectionTestResponse(
    @c_2("message") val message: String
)
