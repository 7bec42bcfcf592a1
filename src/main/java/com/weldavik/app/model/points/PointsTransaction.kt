/*
 * Models one points change parsed from JSON: the amount, its time, a sign string turned into a
 * PointSign on each read, and per-locale type and name text.
 */
package com.weldavik.app.model.points

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.PointSign
import kotlinx.parcelize.Parcelize
import java.util.Date
import java.util.Locale

@Parcelize
data class PointsTransaction(
    @SerializedName("point")
    val point: Int,
    @SerializedName("datetime")
    val date: Date,
    @SerializedName("type")
    private val typeTranslations: List<Translation> = emptyList(),
    @SerializedName("name")
    private val nameTranslations: List<Translation> = emptyList(),
    @SerializedName("sign")
    private val signString: String
): Parcelable {

    /**
     * The sign is worked out on every access rather than stored, so only signString is parcelled.
     */
    val sign: PointSign
        get() = PointSign.fromString(signString)

    fun name(locale: Locale): String {
        // The first entry whose locale equals the given one wins, so en_US will not match en; an
        // empty list or no match gives an empty string.
        return nameTranslations.firstOrNull { it.locale == locale }?.message ?: ""
    }
    fun type(locale: Locale): String {
        return typeTranslations.firstOrNull { it.locale == locale }?.message ?: ""
    }
}
