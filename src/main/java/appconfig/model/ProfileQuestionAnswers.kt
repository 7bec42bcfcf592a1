/*
 * Pairs a question id with translated answers from JSON and looks up an answer for a locale. It
 * parcels the id, the count and each Translation in order.
 */
package appconfig.model

import android.os.Parcel
import android.os.Parcelable
import api.Translation
import json.JsonFieldName
import java.util.Locale

data class ProfileQuestionAnswers(
    @JsonFieldName("id") val id: Int,
    @JsonFieldName("answers") val answersTranslation: List<Translation>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        arrayListOf<Translation>().apply {
            // The elements were written with writeParcelable, so Translation's class loader is
            // needed to rebuild them.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<Translation>(Translation::class.java.classLoader)!!)
            }
        },
    ) {
    }

    /**
     * Returns the message of the first entry whose localeString equals the given locale, or else
     * an empty string. Matching is exact, so a region-qualified locale does not fall back to a
     * language-only entry.
     */
    fun getAnswerForLocale(locale: Locale): String {
        return answersTranslation.find { it.localeString == locale }?.message ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(answersTranslation.size)
        answersTranslation.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ProfileQuestionAnswers(id=$id, answersTranslation=$answersTranslation)"
    }

    companion object CREATOR : Parcelable.Creator<ProfileQuestionAnswers> {
        override fun createFromParcel(parcel: Parcel): ProfileQuestionAnswers {
            return ProfileQuestionAnswers(parcel)
        }

        override fun newArray(size: Int): Array<ProfileQuestionAnswers?> {
            return arrayOfNulls(size)
        }
    }
}
