/*
 * Models an inbox message parsed from JSON and passed between components as a Parcelable. The raw
 * type string stays private and is resolved to a NotificationType on each access. isSelected,
 * isEditing and isDeleted have no SerializedName, so they take their defaults unless set in code.
 * writeToParcel emits the fields in a fixed order, and the reader behind CREATOR has to mirror it.
 */
package com.weldavik.app.model.inbox

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.tormera.api_utils.model.Translation
import app.badge.ParcelUtils
import app.enums.NotificationType
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
data class InboxMessage(
    @SerializedName("id")
    val id: String,

    @SerializedName("type")
    private val typeString: String,

    @SerializedName("title")
    val headline: List<Translation> = listOf(),

    @SerializedName("intro")
    val body: List<Translation> = listOf(),

    @SerializedName("created_at")
    val createdAt: Date,

    @SerializedName("read")
    var isRead: Boolean = false,

    @SerializedName("image_url")
    var image: String? = null,

    @SerializedName("action")
    var action: InboxAction? = null,

    var isSelected: Boolean = false,

    var isEditing: Boolean = false,

    var isDeleted: Boolean = false
) : Parcelable {

    /**
     * Recomputed on every read, so an unmatched string such as "promo" gives UNKNOWN.
     */
    val type: NotificationType get() {
        val typeString = typeString
        val match = NotificationType.values().find { type -> type.value == typeString }
        return match ?: NotificationType.UNKNOWN
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(typeString)
        ParcelUtils.parcelIterator(headline, dest).forEach { dest.writeParcelable(it, flags) }
        ParcelUtils.parcelIterator(body, dest).forEach { dest.writeParcelable(it, flags) }
        dest.writeSerializable(createdAt)
        // Booleans are written as 1 or 0 ints.
        dest.writeInt(if (isRead) 1 else 0)
        dest.writeString(image)
        // A 0 or 1 flag tells the reader whether action fields follow.
        if (action == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The !! is needed because action is a var, so it is not smart-cast after the null
            // check.
            action!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isEditing) 1 else 0)
        dest.writeInt(if (isDeleted) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = InboxMessageCreator()
    }
}
