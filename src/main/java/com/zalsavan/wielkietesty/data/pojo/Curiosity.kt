/*
 * Title, content and image from JSON, each nullable since any may be absent.
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName

data class Curiosity (
    @SerializedName("title") var title : String?,
    @SerializedName("content") var content : String?,
    @SerializedName("image") var image : String?
)
