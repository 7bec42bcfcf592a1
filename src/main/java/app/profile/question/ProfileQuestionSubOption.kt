/*
 * Models a sub-option under a ProfileQuestionOption with an id, a mutable selected flag and
 * localized titles, which stay private and are reached only through getTitle. It parcels itself
 * with the same size-then-items list layout its parent types use.
 */
package app.profile.question

import android.os.Parcel
import android.os.Parcelable
import api.Translation
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class ProfileQuestionSubOption(@SerializedName("id")
                                    val id: Int,
                                    @SerializedName("selected")
                                    var isSelected: Boolean,
                                    @SerializedName("title")
                                    private val titleTranslation: List<Translation>) : Parcelable {

    /**
     * Returns the first title message whose locale equals the argument, or an empty string when
     * none matches or the list is empty.
     */
    fun getTitle(locale: Locale): String {
        return titleTranslation.firstOrNull { it.locale == locale }?.message ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(if (isSelected) 1 else 0)
        // The list is written as its size followed by the items
        dest.writeInt(titleTranslation.size)
        for (translation in titleTranslation) {
            dest.writeParcelable(translation, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileQuestionSubOption> = object : Parcelable.Creator<ProfileQuestionSubOption> {
            override fun createFromParcel(pIn: Parcel): ProfileQuestionSubOption {
                // Reads the id, the selected int and the title list in the order writeToParcel
                // wrote them, and asserts each translation non-null with !!.
                return ProfileQuestionSubOption(
                        id = pIn.readInt(),
                        isSelected = pIn.readInt() != 0,
                        titleTranslation = List(pIn.readInt()) { pIn.readParcelable<Translation>(Translation::class.java.classLoader)!! }
                )
            }

            override fun newArray(size: Int): Array<ProfileQuestionSubOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
