/*
 * Holds a regulation text with its id, read from JSON and made Parcelable so it can be passed
 * between Android components.
 */
package com.zalsavan.wielkietesty.data.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegulationResponse(
    @SerializedName("_id") val id: String,
    @SerializedName("content") val content: String
) : Parcelable {
    /**
     * Reads both strings in the order writeToParcel writes them; swapping either side would mix up
     * id and content.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(content)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegulationResponse> = object : Parcelable.Creator<RegulationResponse> {
            override fun createFromParcel(source: Parcel): RegulationResponse = RegulationResponse(source)
            override fun newArray(size: Int): Array<RegulationResponse?> = arrayOfNulls(size)
        }
    }

}
