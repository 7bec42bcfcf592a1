/*
 * Models a parcelable push message parsed by Gson, whose URL sits nested under default_action,
 * then payload, and exposes it through one null-safe shortcut.
 */
package com.weldavik.app.model.pushNotification

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmarsysPush(
    @SerializedName("default_action")
    val action: EmarsysPushAction? = null
) : Parcelable {

    @Parcelize
    data class EmarsysPushAction(
        @SerializedName("payload")
        val payload: EmarsysPushPayload? = null
    ) : Parcelable

    @Parcelize
    data class EmarsysPushPayload(
        @SerializedName("url")
        val url: String? = null
    ) : Parcelable

    /**
     * Yields null when the action, its payload or the url is absent.
     */
    fun getUrl() = action?.payload?.url
}
