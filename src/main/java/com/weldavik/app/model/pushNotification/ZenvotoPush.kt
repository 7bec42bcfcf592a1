package com.weldavik.app.model.pushNotification

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZenvotoPush(
    @SerializedName("default_action")
    val action: ZenvotoPushAction? = null
) : Parcelable {

    @Parcelize
    data class ZenvotoPushAction(
        @SerializedName("payload")
        val payload: ZenvotoPushPayload? = null
    ) : Parcelable

    @Parcelize
    data class ZenvotoPushPayload(
        @SerializedName("url")
        val url: String? = null
    ) : Parcelable

    /**
     * Reads default_action.payload.url; null if any level is absent, since every field defaults to
     * null.
     */
    fun getUrl() = action?.payload?.url
}
