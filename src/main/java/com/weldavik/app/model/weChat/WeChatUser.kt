/*
 * Parcelable model holding only the unionid value read by Gson.
 */
package com.weldavik.app.model.weChat

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeChatUser(

	@SerializedName("unionid")
	val unionId: String
) : Parcelable
