package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are nullable, so callers must handle any being missing.
 */
data class Curiosity (
    @c_2("title") var title : String?,
    @c_2("content") var content : String?,
    @c_2("image") var image : String?
)
