/*
 * Models a profile question read from the JSON keys in @SerializedName: localized title and
 * placeholder texts, a list of ProfileQuestionOption answers and a mandatory flag. The style and
 * type properties turn the raw strings into enum constants on each access. writeToParcel and
 * CREATOR form a pair whose reads must follow the writes in exact order, and options are nested
 * through ProfileQuestionOption's own writer and CREATOR.
 */
package app.profile.question

import android.os.Parcel
import android.os.Parcelable
import api.Translation
import app.enums.SelectionType
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.QuestionStyle
import java.util.Locale

data class ProfileQuestion(@SerializedName("id")
                           val id: Int,
                           @SerializedName("type")
                           val typeString: String,
                           @SerializedName("style")
                           val styleString: String?,
                           @SerializedName("title")
                           val titleTranslation: List<Translation>,
                           @SerializedName("placeholder")
                           val placeholderTranslation: List<Translation>?,
                           @SerializedName("options")
                           val options: List<ProfileQuestionOption>,
                           @SerializedName("mandatory")
                           val isMandatory: Boolean) : Parcelable {

    /**
     * Returns the message of the first translation whose locale equals the argument, with no
     * fallback to another locale. A null list or no match gives an empty string.
     */
    fun getPlaceholder(locale: Locale): String {
        return placeholderTranslation?.firstOrNull { it.locale == locale }?.message ?: ""
    }

    fun getTitle(locale: Locale): String {
        return titleTranslation.firstOrNull { it.locale == locale }?.message ?: ""
    }

    /**
     * Scans the QuestionStyle constants on each read and returns the one whose value equals
     * styleString. A string that matches none of them falls back to NORMAL.
     */
    val style: QuestionStyle
        get() {
            for (style in QuestionStyle.values()) {
                if (style.value == styleString) return style
            }
            return QuestionStyle.NORMAL
        }

    /**
     * Uses the same lookup as style, but for typeString, with UNKNOWN as the fallback, so an
     * unmatched string never throws.
     */
    val type: SelectionType
        get() {
            for (selectionType in SelectionType.values()) {
                if (selectionType.value == typeString) return selectionType
            }
            return SelectionType.UNKNOWN
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(typeString)
        dest.writeString(styleString)
        // Lists are written as their size followed by the items
        dest.writeInt(titleTranslation.size)
        for (translation in titleTranslation) {
            dest.writeParcelable(translation, flags)
        }
        // A leading 1 marks a present nullable value, 0 marks null
        if (placeholderTranslation != null) {
            dest.writeInt(1)
            dest.writeInt(placeholderTranslation.size)
            for (translation in placeholderTranslation) {
                dest.writeParcelable(translation, flags)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(options.size)
        for (option in options) {
            // Options are written inline without a class header, so the reader must call
            // ProfileQuestionOption.CREATOR directly rather than readParcelable.
            option.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isMandatory) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileQuestion> = object : Parcelable.Creator<ProfileQuestion> {
            override fun createFromParcel(pIn: Parcel): ProfileQuestion {
                // Kotlin evaluates these arguments in the order written, so their order is the
                // read order. For example, with two titles, a null placeholder and one option, the
                // parcel holds id, type, style, 2, two translations, 0, 1, the option's fields and
                // the mandatory int.
                return ProfileQuestion(
                        id = pIn.readInt(),
                        typeString = pIn.readString()!!,
                        styleString = pIn.readString(),
                        titleTranslation = List(pIn.readInt()) { pIn.readParcelable<Translation>(Translation::class.java.classLoader)!! },
                        placeholderTranslation = if (pIn.readInt() != 0) List(pIn.readInt()) { pIn.readParcelable<Translation>(Translation::class.java.classLoader)!! } else null,
                        options = List(pIn.readInt()) { ProfileQuestionOption.CREATOR.createFromParcel(pIn) },
                        isMandatory = pIn.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ProfileQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
