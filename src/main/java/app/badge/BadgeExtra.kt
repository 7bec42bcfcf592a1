/*
 * Maps a pair of translation lists, under the JSON keys "title" and "content", and carries them
 * through an Android Parcel. writeToParcel and CREATOR must stay in step: both handle the headline
 * first, then the body. Each list goes through the private helpers at the end of the file, which
 * also keep a null list apart from an empty one.
 */
package app.badge

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import api.Translation

data class BadgeExtra(
    @SerializedName("title")
    val headline: List<Translation>?,

    @SerializedName("content")
    val body: List<Translation>?,
) : Parcelable {
    /**
     * Gives an instance with both lists null.
     */
    constructor() : this(null, null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeNullableList(headline, flags)
        out.writeNullableList(body, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeExtra> = object : Parcelable.Creator<BadgeExtra> {
            override fun createFromParcel(source: Parcel): BadgeExtra {
                return BadgeExtra(
                    source.readNullableList(),
                    source.readNullableList(),
                )
            }

            override fun newArray(size: Int): Array<BadgeExtra?> {
                return arrayOfNulls(size)
            }
        }
    }
}

// A list is written as a presence flag, then its size and its items
private fun Parcel.writeNullableList(list: List<Translation>?, flags: Int) {
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(list.size)
        for (item in list) {
            writeParcelable(item, flags)
        }
    }
}

/**
 * Reads back what writeNullableList wrote. A two-item list arrives as 1, 2, item, item, and a
 * leading 0 alone gives null. The !! throws if any item reads back as null.
 */
private fun Parcel.readNullableList(): List<Translation>? {
    if (readInt() == 0) {
        return null
    }
    val size = readInt()
    return List(size) { readParcelable<Translation>(Translation::class.java.classLoader)!! }
}
