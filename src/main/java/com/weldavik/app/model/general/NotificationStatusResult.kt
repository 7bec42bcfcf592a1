/*
 * Gson-mapped status flags for unread notifications and badge updates; the badge flag is nullable,
 * so callers must handle its absence.
 */
package com.weldavik.app.model.general

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationStatusResult(
    @SerializedName("notification_unread")
    val hasUnreadNotification: Boolean,
    @SerializedName("badges_update")
    val hasBadgesUpdate: Boolean?,
) : Parcelable
