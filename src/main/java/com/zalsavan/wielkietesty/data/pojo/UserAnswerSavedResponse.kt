/*
 * Gson-mapped reply to saving an answer.
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName

data class UserAnswerSavedResponse (

    @SerializedName("success")
    var success:Int = 0 ,
    @SerializedName("content")
    var message:String?
)
{
    fun isSuccessful():Boolean
    {
        // Any other value, including the default 0, means failure.
        return (success == 1)
    }
}
