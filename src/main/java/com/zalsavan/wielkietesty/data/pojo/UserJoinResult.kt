/*
 * Gson-mapped join reply with uuid, test preview and rejected field names.
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName

data class UserJoinResult(

    @SerializedName("uuid")
    var uuid:String?,
    @SerializedName("test")
    var test: LiveTestPreview?,
    @SerializedName("invalidFields")
    var invalidFields:List<String>?
)
{
    fun isSuccessFul():Boolean
    {
        // A null list also counts as success.
        return invalidFields?.isEmpty() ?: true
    }
}
