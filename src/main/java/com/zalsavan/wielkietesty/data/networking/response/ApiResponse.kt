package com.zalsavan.wielkietesty.data.networking.response

import com.google.gson.annotations.SerializedName as c_2

data class ApiResponse<T> (

	@c_2("success") var success : Int,
	@c_2("messege") var messege : String?,
	@c_2("data") var data : T?,
	@c_2("error") var error : Int?    //may be there is no error key at all
) {
	/**
	 * Only exactly 1 counts as success; 0, negatives and any other value count as failure.
	 */
	fun isSuccessfull(): Boolean = success == 1;
}
