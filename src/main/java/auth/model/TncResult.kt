/*
 * Holds three lists of translations: general, title and body. Title and body are private and
 * reached only through locale lookups. For the parcel each list is written as a count followed by
 * its items, and CREATOR rebuilds them in the same order.
 */
package auth.model

import android.os.Parcel
import android.os.Parcelable
import api.Translation
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class TncResult(@SerializedName("translations") val translation: List<Translation>,
                     @SerializedName("title") private val titleTranslation: List<Translation>,
                     @SerializedName("body") private val bodyTranslation: List<Translation>) : Parcelable {

    /**
     * Uses the first entry whose locale equals the argument; with no match the result is an empty
     * string, with no fallback to another locale.
     */
    fun getTitleTranslation(locale: Locale) = titleTranslation.find { it.locale == locale }?.message ?: ""
    fun getBodyTranslation(locale: Locale) = bodyTranslation.find { it.locale == locale }?.message ?: ""

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size followed by its items
        parcel.writeInt(translation.size)
        for (item in translation) parcel.writeParcelable(item, flags)
        parcel.writeInt(titleTranslation.size)
        for (item in titleTranslation) parcel.writeParcelable(item, flags)
        parcel.writeInt(bodyTranslation.size)
        for (item in bodyTranslation) parcel.writeParcelable(item, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TncResult> = object : Parcelable.Creator<TncResult> {
            // Kotlin evaluates the arguments left to right, so each List reads its count and then
            // that many items before the next list starts, matching the written order; a null item
            // throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) = TncResult(
                List(parcel.readInt()) { parcel.readParcelable<Translation>(Translation::class.java.classLoader)!! },
                List(parcel.readInt()) { parcel.readParcelable<Translation>(Translation::class.java.classLoader)!! },
                List(parcel.readInt()) { parcel.readParcelable<Translation>(Translation::class.java.classLoader)!! }
            )

            override fun newArray(size: Int) = arrayOfNulls<TncResult>(size)
        }
    }
}
