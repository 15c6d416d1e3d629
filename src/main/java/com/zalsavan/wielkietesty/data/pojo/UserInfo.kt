/*
 * Carries a user's registration and consent details, serialized by Gson under the snake_case keys
 * given per field.
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("participate_in_competition")
    var participateInCompetition:Int = 0,
    @SerializedName("name")
    var name:String,
    @SerializedName("city")
    var city:String,
    @SerializedName("email")
    var email:String,
    @SerializedName("province")
    var province:String,
    @SerializedName("age")
    var age:String,
    @SerializedName("watch_on_tv")
    var watchOnTv:Int = 0,
    @SerializedName("accept_regulations")
    var acceptRegulations:Int = 0,
    @SerializedName("accept_regulations_personal_data")
    var acceptRegulationsPersonalData:Int = 0,
    @SerializedName("key")
    var testKey:String = "",
    @SerializedName("gender")
    var gender:String = "man",
    @SerializedName("poles_century")
    var poleOfCentury:String,
    @SerializedName("code")
    var testCode:String = "",
    @SerializedName("app_device")
    val app_device:String = "android"
)
