/*
 * Holds an announcement with an id, an optional key and translated headline and body lists, filled
 * from JSON by Gson field names. writeToParcel writes the id, then the key, then each list in
 * turn, and the reader behind CREATOR has to consume the fields in that same order.
 */
package com.weldavik.app.model.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.tormera.api_utils.model.Translation
import app.badge.ParcelUtils
import com.google.gson.annotations.SerializedName

@Keep
data class Announcement(
    @SerializedName("id")
    val id: Int,

    @SerializedName("key")
    val key: String? = null,

    @SerializedName("intro")
    val headline: List<Translation>? = listOf(),

    @SerializedName("content")
    val body: List<Translation>? = listOf()
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(key)
        // A null list is written as 0; otherwise a 1 marker and the size precede the items
        val headline = headline
        if (headline == null) {
            parcel.writeInt(0)
        } else {
            ParcelUtils.flaggedParcelIterator(parcel, 1, headline).forEach { parcel.writeParcelable(it, flags) }
        }
        val body = body
        if (body == null) {
            parcel.writeInt(0)
        } else {
            ParcelUtils.flaggedParcelIterator(parcel, 1, body).forEach { parcel.writeParcelable(it, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = AnnouncementCreator()
    }
}
