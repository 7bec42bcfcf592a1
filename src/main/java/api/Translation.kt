package api

import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.general.LPLanguage
import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import parcel.ParcelableCreator

/**
 * Represents a translation for a specific locale.
 *
 * @param localeString The string representing the locale (e.g., "en-US").
 * @property message An optional translated message.
 *
 * This data class also implements [Parcelable], allowing instances to be passed between components.
 *
 * Note: The [locale] property retrieves the [Locale] object corresponding to the locale string using [Locale.forLanguageTag].
 */
data class Translation(
    @SerializedName("locale") private val localeString: String,
    @SerializedName("message") val message: String? = null
) : Parcelable {

    /**
     * Parsed anew on each read, not cached.
     */
    val locale: Locale
        get() = Locale.forLanguageTag(localeString).let { if (LPLanguage.fromLocale(it) == LPLanguage.TRADITIONAL_CHINESE) LPLanguage.TRADITIONAL_CHINESE.locale else it }

    /**
     * Zero: no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Field order here must match the order the creator reads them back.
            writeString(localeString)
            writeString(message)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Translation> = ParcelableCreator(20)
    }

}
