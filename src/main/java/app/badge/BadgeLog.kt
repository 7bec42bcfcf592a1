/*
 * Maps one badge log entry from JSON: a type string, three translation lists and an optional extra
 * label. The getters turn this raw data into display values. The type becomes a RedeemStatus, and
 * each list yields the message for one exact locale. The entry can also pass through a Parcel.
 * writeToParcel and CREATOR handle the fields in one fixed order, and the lists use the file's own
 * null-aware list helpers.
 */
package app.badge

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import api.Translation

import app.rewards.RedeemStatus

import java.util.Locale

data class BadgeLog(
    @SerializedName("type")
    private val typeString: String?,

    @SerializedName("title")
    private val headlineTranslation: List<Translation>?,

    @SerializedName("content")
    private val bodyTranslation: List<Translation>?,

    @SerializedName("info")
    private val infoTranslation: List<Translation>?,

    @SerializedName("extra_label")
    private val extraLabel: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Order is the type string, then headline, body and info lists, then the label. CREATOR reads
     * them back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(typeString)
        out.writeNullableList(headlineTranslation, flags)
        out.writeNullableList(bodyTranslation, flags)
        out.writeNullableList(infoTranslation, flags)
        out.writeString(extraLabel)
    }

    constructor() : this(null, null, null, null, null)

    /**
     * Gives the first status whose value equals the raw type string. If none matches, the result
     * falls back to NONE.
     */
    fun getType(): RedeemStatus {
        return RedeemStatus.values().firstOrNull { it.value == typeString }
            ?: RedeemStatus.NONE
    }

    /**
     * Locale matching is exact equality. A translation tagged Locale("en", "US") does not match a
     * request for Locale("en"). A null list or no match gives an empty string.
     */
    fun getTitleText(locale: Locale): String {
        return headlineTranslation?.firstOrNull { it.locale == locale }?.message ?: ""
    }

    fun getContentText(locale: Locale): String {
        return bodyTranslation?.firstOrNull { it.locale == locale }?.message ?: ""
    }

    fun getInfoText(locale: Locale): String {
        return infoTranslation?.firstOrNull { it.locale == locale }?.message ?: ""
    }

    /**
     * Unlike the text getters, this returns the label unchanged, null included.
     */
    fun getExtraLabel(): String? {
        return extraLabel
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeLog> = object : Parcelable.Creator<BadgeLog> {
            override fun createFromParcel(source: Parcel): BadgeLog {
                return BadgeLog(
                    source.readString(),
                    source.readNullableList(),
                    source.readNullableList(),
                    source.readNullableList(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<BadgeLog?> {
                return arrayOfNulls(size)
            }
        }
    }
}

// A list is written as a presence flag, then its size and its items
private fun Parcel.writeNullableList(list: List<Translation>?, flags: Int) {
    // A null list is written as a single 0. A list of n items is written as 1, then n, then each
    // item as a Parcelable.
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
 * Reads a list in the format above. The !! throws if any item reads back as null.
 */
private fun Parcel.readNullableList(): List<Translation>? {
    if (readInt() == 0) {
        return null
    }
    val size = readInt()
    return List(size) { readParcelable<Translation>(Translation::class.java.classLoader)!! }
}
