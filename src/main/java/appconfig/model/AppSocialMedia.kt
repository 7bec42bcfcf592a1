/*
 * Describes one social media entry from JSON: a key, an image URL and per-locale links. It parcels
 * the entry as two strings followed by a counted Translation list.
 */
package appconfig.model

import android.os.Parcel
import android.os.Parcelable
import api.Translation
import json.JsonFieldName

data class AppSocialMedia(
    @JsonFieldName("key")
    val key: String,
    @JsonFieldName("image_url")
    val image: String,
    @JsonFieldName("link")
    val link: List<Translation>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<Translation>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<Translation>(Translation::class.java.classLoader)!!)
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(image)
        parcel.writeInt(link.size)
        link.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Widens key.hashCode() to Long, so equal keys give equal values, but distinct keys can
     * collide.
     */
    fun getKeyHash(): Long = key.hashCode().toLong()

    override fun toString(): String {
        return "AppSocialMedia(key=$key, image=$image, link=$link)"
    }

    companion object CREATOR : Parcelable.Creator<AppSocialMedia> {
        override fun createFromParcel(parcel: Parcel): AppSocialMedia {
            return AppSocialMedia(parcel)
        }

        override fun newArray(size: Int): Array<AppSocialMedia?> {
            return arrayOfNulls(size)
        }
    }

    object Companion {
        /**
         * Placeholder with empty strings and no links; reach it as AppSocialMedia.Companion.EMPTY,
         * because this is a plain nested object, not the companion.
         */
        val EMPTY = AppSocialMedia("", "", emptyList())
    }
}
