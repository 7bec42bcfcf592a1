/*
 * Parcelable model that Gson fills from the access_token and openid JSON keys.
 */
package com.weldavik.app.model.weChat

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeChatData(

	@SerializedName("access_token")
	val token: String,

	@SerializedName("openid")
	val openId: String
) : Parcelable
