/*
 * Models one answer option of a profile question: a mutable selected flag, localized title and
 * placeholder, an optional clear_other_options flag and optional ProfileQuestionSubOption
 * children. ProfileQuestion.writeToParcel writes it through a direct call, and it writes its own
 * sub-options the same way, so each writer and its CREATOR must stay in step.
 */
package app.profile.question

import android.os.Parcel
import android.os.Parcelable
import api.Translation
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class ProfileQuestionOption(@SerializedName("id")
                                 val id: Int,
                                 @SerializedName("selected")
                                 var isSelected: Boolean,
                                 @SerializedName("title")
                                 val titleTranslation: List<Translation>,
                                 @SerializedName("placeholder")
                                 val placeholderTranslation: List<Translation>?,
                                 @SerializedName("clear_other_options")
                                 val clearOthers: Boolean?,
                                 @SerializedName("suboptions")
                                 val subOptions: List<ProfileQuestionSubOption>?) : Parcelable {

    /**
     * Returns the first placeholder message whose locale equals the argument. A null list or no
     * match gives an empty string.
     */
    fun getPlaceholder(locale: Locale): String {
        return placeholderTranslation?.firstOrNull { it.locale == locale }?.message ?: ""
    }

    fun getTitle(locale: Locale): String {
        return titleTranslation.firstOrNull { it.locale == locale }?.message ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isSelected) 1 else 0)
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
        // The nullable Boolean takes two ints: null is written as 0, false as 1 then 0, and true
        // as 1 then 1.
        if (clearOthers != null) {
            dest.writeInt(1)
            dest.writeInt(if (clearOthers) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        if (subOptions != null) {
            dest.writeInt(1)
            dest.writeInt(subOptions.size)
            // Sub-options are written inline with no class header, matching the direct CREATOR
            // call in createFromParcel.
            for (subOption in subOptions) {
                subOption.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileQuestionOption> = object : Parcelable.Creator<ProfileQuestionOption> {
            override fun createFromParcel(pIn: Parcel): ProfileQuestionOption {
                // Arguments are read in the order written, mirroring writeToParcel. For
                // clearOthers the flag int decides whether a second int is read, so a null value
                // consumes only one int.
                return ProfileQuestionOption(
                        id = pIn.readInt(),
                        isSelected = pIn.readInt() != 0,
                        titleTranslation = List(pIn.readInt()) { pIn.readParcelable<Translation>(Translation::class.java.classLoader)!! },
                        placeholderTranslation = if (pIn.readInt() != 0) List(pIn.readInt()) { pIn.readParcelable<Translation>(Translation::class.java.classLoader)!! } else null,
                        clearOthers = if (pIn.readInt() != 0) pIn.readInt() != 0 else null,
                        subOptions = if (pIn.readInt() != 0) List(pIn.readInt()) { ProfileQuestionSubOption.CREATOR.createFromParcel(pIn) } else null
                )
            }

            override fun newArray(size: Int): Array<ProfileQuestionOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
