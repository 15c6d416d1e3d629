package com.zalsavan.wielkietesty.data.networking.response

import com.google.gson.annotations.SerializedName

data class ApiResponse<T> (

	@SerializedName("success") var success : Int,
	@SerializedName("messege") var messege : String?,
	@SerializedName("data") var data : T?,
	@SerializedName("error") var error : Int?    //may be there is no error key at all
) {
	/**
	 * Only exactly 1 counts as success; 0, negatives and any other value count as failure.
	 */
	fun isSuccessfull(): Boolean = success == 1;
}
