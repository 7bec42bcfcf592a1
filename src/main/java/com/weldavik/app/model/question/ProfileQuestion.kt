/*
 * Holds a profile question parsed by Gson, keeping the raw type and style strings and the
 * per-locale text lists private; callers read converted enums and locale-picked strings through
 * getters and functions instead.
 */
package com.weldavik.app.model.question

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.QuestionStyle
import com.weldavik.app.model.enums.QuestionType
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class ProfileQuestion(
    @SerializedName("id")
    val id: Int,

    @SerializedName("type")
    private val typeString: String,

    @SerializedName("style")
    private val styleString: String? = null,

    @SerializedName("title")
    private val titleTranslation: List<Translation> = listOf(),

    @SerializedName("placeholder")
    private val placeholderTranslation: List<Translation>? = listOf(),

    @SerializedName("options")
    val options: List<ProfileQuestionOption>,

    @SerializedName("mandatory")
    val isMandatory: Boolean = true
) : Parcelable {

    /**
     * Converted again on every access; a missing style is passed on as an empty string.
     */
    val style get() = QuestionStyle.fromValue(styleString.orEmpty())
    val type get() = QuestionType.fromString(typeString)

    /**
     * Picks the first translation whose locale equals the argument, falling back to an empty
     * string when none matches.
     */
    fun title(locale: Locale) = titleTranslation.firstOrNull { it.locale == locale }?.message.orEmpty()

    fun placeholder(locale: Locale) = placeholderTranslation?.firstOrNull { it.locale == locale }?.message.orEmpty()

}
