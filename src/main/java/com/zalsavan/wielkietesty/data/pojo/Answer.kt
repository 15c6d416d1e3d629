/*
 * Holds one answer as Gson reads it from JSON, linked to its question by question_id; the image,
 * its orientation and both dates are nullable, so payloads may omit them.
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Answer (

	@SerializedName("_id") var id : String,
	@SerializedName("index") var index : Int,
	@SerializedName("key") var key : String,
	@SerializedName("question_id") var question_id : String,
	@SerializedName("content") var content : String,
	@SerializedName("image") var image : String?,
	@SerializedName("image_orientation") var imageOrientation : Int?,
	@SerializedName("date_update") var date_update : Date?,
	@SerializedName("index_in_question") var indexInQuestion : Int,
	@SerializedName("date_create") var dateCreate : Date?
)
