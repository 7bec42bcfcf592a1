/*
 * Parcelable answer set for one profile question, read by id, whose answers stay private and are
 * reached only through a locale lookup.
 */
package com.weldavik.app.model.general

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class ProfileQuestionAnswers(
    @SerializedName("id")
    val id: Int,
    @SerializedName("answers")
    private val answersTranslation: List<Translation> = emptyList(),
) : Parcelable {
    /**
     * Returns the message of the first translation whose locale equals the given one exactly, or
     * an empty string if none matches; Locale.ENGLISH will not match an en_US entry.
     */
    fun answer(locale: Locale) = answersTranslation.firstOrNull {
        it.locale == locale
    }?.message ?: ""
}
