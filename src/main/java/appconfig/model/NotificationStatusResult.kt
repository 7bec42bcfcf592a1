/*
 * Holds two notification status flags from JSON. It parcels the non-null flag first, then the
 * nullable one as a presence int plus its value.
 */
package appconfig.model

import android.os.Parcel
import android.os.Parcelable
import json.JsonFieldName

data class NotificationStatusResult(
    @JsonFieldName("badges_update")
    val hasBadgesUpdate: Boolean?, // nullable
    @JsonFieldName("notification_unread")
    val hasUnreadNotification: Boolean
) : Parcelable {
    /**
     * Named arguments are evaluated in the order written, so hasUnreadNotification is read first
     * as writeToParcel expects, even though it is the second constructor parameter.
     */
    constructor(parcel: Parcel) : this(
        hasUnreadNotification = parcel.readInt() != 0,
        hasBadgesUpdate = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Combines the same two fields that the data class equals compares, so equal objects keep
     * equal hash codes; a null hasBadgesUpdate contributes 0.
     */
    override fun hashCode(): Int {
        return hasUnreadNotification.hashCode() * 31 + (hasBadgesUpdate?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "NotificationStatusResult(hasUnreadNotification=$hasUnreadNotification, " +
                "hasBadgesUpdate=$hasBadgesUpdate)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasUnreadNotification) 1 else 0)
        if (hasBadgesUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasBadgesUpdate) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<NotificationStatusResult> {
        override fun createFromParcel(parcel: Parcel): NotificationStatusResult {
            return NotificationStatusResult(parcel)
        }

        override fun newArray(size: Int): Array<NotificationStatusResult?> {
            return arrayOfNulls(size)
        }
    }
}
