/*
 * Gson-parsed, parcelable badge flags read from show_sort and unread_completed_count.
 */
package com.weldavik.app.model.badges

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BadgeInfo(

    @SerializedName("show_sort")
    val sortingEnabled: Boolean = false,

    @SerializedName("unread_completed_count")
    private val unreadCount: Int? = null

) : Parcelable {

    /**
     * A null count is treated as zero, so null or 0 gives false and 3 gives true.
     */
    val hasUnreadBadge: Boolean get() = (unreadCount ?: 0) > 0
}
