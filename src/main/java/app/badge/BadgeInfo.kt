/*
 * Maps a sorting flag and an optional unread count, and carries both through a Parcel. The sorting
 * flag is written as an int. The count uses a flag-prefixed format, so null stays distinct from
 * zero.
 */
package app.badge

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BadgeInfo(
    @SerializedName("show_sort")
    val sortingEnabled: Boolean,
    @SerializedName("unread_completed_count")
    private val unreadCount: Int?,
) : Parcelable {
    /**
     * Counts above zero give true. Null, zero and negative counts give false, so 3 gives true and
     * 0 gives false.
     */
    fun hasUnreadCount(): Boolean {
        return this.unreadCount != null && this.unreadCount > 0
    }

    constructor() : this(false, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written as 1 or 0. CREATOR treats only 1 as true.
        out.writeInt(if (sortingEnabled) 1 else 0)
        out.writeNullableInt(unreadCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeInfo> = object : Parcelable.Creator<BadgeInfo> {
            override fun createFromParcel(source: Parcel): BadgeInfo {
                // Reads the flag first and the count second, the same order writeToParcel writes
                // them.
                return BadgeInfo(source.readInt() == 1, source.readNullableInt())
            }

            override fun newArray(size: Int): Array<BadgeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

// A nullable int is written as a presence flag followed by its value
private fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * The value is read only when the flag is not 0. For example, 5 arrives as 1, 5 and null arrives
 * as a single 0.
 */
private fun Parcel.readNullableInt(): Int? {
    return if (readInt() == 0) null else readInt()
}
