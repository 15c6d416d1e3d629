package com.zalsavan.wielkietesty.data.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class LiveTestPreview(
    @c_2("name")
    var name: String,
    @c_2("key")
    var key: String,
    @c_2("date")
    var date: String,
    @c_2("status")
    var status: LiveTestStatus,
    @c_2("test_mode")
    var testMode: Boolean,
    @c_2("round_count")
    var roundCount: Int,
    @c_2("questions_in_round_count")
    var questionsInRound: Int,
    @c_2("current_round")
    var currentRound: Int,
    @c_2("current_question_in_round")
    var currentQuestionInRound: Int,
    @c_2("regulations_url")
    var regulationsUrl: String?,
    @c_2("poles_century_titile")
    var polesCentryTitle: String?,
    @c_2("summary_background_url")
    var summaryBackgroundUrl: String?,
    @c_2("mobile_background_image_url")
    var imageBackground: String?,
    @c_2("mobile_title_image_url")
    var imageTitle: String?,
    @c_2("mobile_sponsor_image_url")
    var imageSponsor: String?,
    @c_2("mobile_prize_image_url")
    var imagePrize: String?,
    @c_2("regulations")
    var regulations: List<RegulationResponse>?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change to one must be
     * mirrored in the other.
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

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(this@LiveTestPreview.name)
        writeString(this@LiveTestPreview.key)
        writeString(this@LiveTestPreview.date)
        writeInt(this@LiveTestPreview.status.ordinal)
        // Written as 1 or 0; the reader treats only 1 as true.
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
        // A null list is written as a marker and read back as null, not as an empty list.
        writeTypedList(this@LiveTestPreview.regulations)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveTestPreview> = object : Parcelable.Creator<LiveTestPreview> {
            override fun createFromParcel(source: Parcel): LiveTestPreview = LiveTestPreview(source)
            override fun newArray(size: Int): Array<LiveTestPreview?> = arrayOfNulls(size)
        }
    }
}
