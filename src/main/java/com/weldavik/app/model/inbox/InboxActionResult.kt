/*
 * Parcelable Gson result of an inbox action, carrying the notification_unread flag as a Boolean.
 */
package com.weldavik.app.model.inbox

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InboxActionResult(
    @SerializedName("notification_unread")
    val hasUnreadNotification: Boolean
) : Parcelable
