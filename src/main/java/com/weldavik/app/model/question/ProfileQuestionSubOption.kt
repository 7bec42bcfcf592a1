/*
 * A nested choice under a profile question option, read by Gson and Parcelable, with a selectable
 * flag and a localized title.
 */
package com.weldavik.app.model.question

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class ProfileQuestionSubOption(
    @SerializedName("id") val id: Int,
    @SerializedName("selected") var isSelected: Boolean = false,
    @SerializedName("title") private val titleTranslation: List<Translation> = emptyList(),
) : Parcelable {

    /**
     * An exact locale match is needed, and with none this returns an empty string.
     */
    fun title(locale: Locale): String =
        titleTranslation.find { it.locale == locale }?.message ?: ""
}
