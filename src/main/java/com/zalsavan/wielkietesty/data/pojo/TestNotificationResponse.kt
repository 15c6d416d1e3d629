/*
 * Wraps a single Message read from the JSON key notification.
 */
package com.zalsavan.wielkietesty.data.pojo

import com.google.gson.annotations.SerializedName

data class TestNotificationResponse(@SerializedName("notification") var notification: Message)
