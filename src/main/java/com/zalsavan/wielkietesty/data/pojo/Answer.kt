package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName as c_2
import java.util.Date

/**
 * Only image, imageOrientation and the two dates are nullable; every other field always holds a
 * value.
 */
data class Answer (

	@c_2("_id") var id : String,
	@c_2("index") var index : Int,
	@c_2("key") var key : String,
	@c_2("question_id") var question_id : String,
	@c_2("content") var content : String,
	@c_2("image") var image : String?,
	@c_2("image_orientation") var imageOrientation : Int?,
	@c_2("date_update") var date_update : Date?,
	@c_2("index_in_question") var indexInQuestion : Int,
	@c_2("date_create") var dateCreate : Date?
)
