/*
 * One selectable answer of a profile question, read by Gson from the named JSON keys, Parcelable,
 * with text picked per locale.
 */
package com.weldavik.app.model.question

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class ProfileQuestionOption(
    @SerializedName("id") val id: Int,
    @SerializedName("selected") var isSelected: Boolean = false,
    @SerializedName("title") private val titleTranslation: List<Translation> = emptyList(),
    @SerializedName("placeholder")
    private val placeholderTranslation: List<Translation>? = emptyList(),
    @SerializedName("clear_other_options") val clearOthers : Boolean? = false,
    @SerializedName("suboptions") val subOptions: List<ProfileQuestionSubOption>? = emptyList(),
) : Parcelable {

    /**
     * Takes the first translation whose locale equals the given one; with no match the result is
     * an empty string.
     */
    fun title(locale: Locale): String =
        titleTranslation.find { it.locale == locale }?.message ?: ""

    /**
     * A null translation list also yields an empty string.
     */
    fun placeholder(locale: Locale): String =
        placeholderTranslation?.find { it.locale == locale }?.message ?: ""
}
