/*
 * Parcelable record of one points transaction, mapped from JSON fields, whose name and type text
 * are held per locale.
 */
package app.points

import android.os.Parcelable
import app.enums.QuantityAction
import api.Translation
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class PointsTransaction (
    @SerializedName("point") val point: Int,
    @SerializedName("datetime") private val date: Date,
    @SerializedName("type") private val typeTranslations: List<Translation>,
    @SerializedName("name") private val nameTranslations: List<Translation>,
    @SerializedName("sign") private val signString: String
) : Parcelable {

    /**
     * Returns the message of the first translation whose locale equals the given one exactly, or
     * an empty string when none matches.
     */
    fun nameFor(locale: Locale): String {
        return nameTranslations.find { it.locale == locale }?.message ?: ""
    }

    fun typeFor(locale: Locale): String {
        return typeTranslations.find { it.locale == locale }?.message ?: ""
    }

    /**
     * Maps the raw sign string to the first QuantityAction with an equal value, falling back to
     * UNKNOWN.
     */
    val signType: QuantityAction
        get() {
            return QuantityAction.values().find { it.value == signString } ?: QuantityAction.UNKNOWN
        }
}
