/*
 * Describes one live test's details, which Gson reads from JSON. It is also Parcelable, so it can
 * be written to a Parcel and rebuilt from one. The Parcel constructor reads the values in exactly
 * the order writeToParcel writes them, so the two must always be changed together. CREATOR lets
 * Android rebuild instances through that constructor.
 */
package com.zalsavan.wielkietesty.data.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveTestPreview(
    @SerializedName("name")
    var name: String,
    @SerializedName("key")
    var key: String,
    @SerializedName("date")
    var date: String,
    @SerializedName("status")
    var status: LiveTestStatus,
    @SerializedName("test_mode")
    var testMode: Boolean,
    @SerializedName("round_count")
    var roundCount: Int,
    @SerializedName("questions_in_round_count")
    var questionsInRound: Int,
    @SerializedName("current_round")
    var currentRound: Int,
    @SerializedName("current_question_in_round")
    var currentQuestionInRound: Int,
    @SerializedName("regulations_url")
    var regulationsUrl: String?,
    @SerializedName("poles_century_titile")
    var polesCentryTitle: String?,
    @SerializedName("summary_background_url")
    var summaryBackgroundUrl: String?,
    @SerializedName("mobile_background_image_url")
    var imageBackground: String?,
    @SerializedName("mobile_title_image_url")
    var imageTitle: String?,
    @SerializedName("mobile_sponsor_image_url")
    var imageSponsor: String?,
    @SerializedName("mobile_prize_image_url")
    var imagePrize: String?,
    @SerializedName("regulations")
    var regulations: List<RegulationResponse>?
) : Parcelable {

    /**
     * The first three strings are asserted non-null to match the non-null types of name, key and
     * date.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        LiveTestStatus.values()[source.readInt()],
        1 == source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createTypedArrayList(RegulationResponse.CREATOR)
    )

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * Inside with(dest) the Parcel is the receiver, and the this@LiveTestPreview qualifier names
     * this object's own properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(this@LiveTestPreview.name)
        writeString(this@LiveTestPreview.key)
        writeString(this@LiveTestPreview.date)
        writeInt(this@LiveTestPreview.status.ordinal)
        writeInt((if (this@LiveTestPreview.testMode) 1 else 0))
        writeInt(this@LiveTestPreview.roundCount)
        writeInt(this@LiveTestPreview.questionsInRound)
        writeInt(this@LiveTestPreview.currentRound)
        writeInt(this@LiveTestPreview.currentQuestionInRound)
        writeString(this@LiveTestPreview.regulationsUrl)
        writeString(this@LiveTestPreview.polesCentryTitle)
        writeString(this@LiveTestPreview.summaryBackgroundUrl)
        writeString(this@LiveTestPreview.imageBackground)
        writeString(this@LiveTestPreview.imageTitle)
        writeString(this@LiveTestPreview.imageSponsor)
        writeString(this@LiveTestPreview.imagePrize)
        writeTypedList(this@LiveTestPreview.regulations)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveTestPreview> = object : Parcelable.Creator<LiveTestPreview> {
            override fun createFromParcel(source: Parcel): LiveTestPreview = LiveTestPreview(source)
            // The array's slots start as null for the caller to fill.
            override fun newArray(size: Int): Array<LiveTestPreview?> = arrayOfNulls(size)
        }
    }
}
