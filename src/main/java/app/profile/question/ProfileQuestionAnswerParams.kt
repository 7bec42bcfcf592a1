/*
 * Holds one answer as an option id plus an optional sub-option id, under the JSON keys option_id
 * and sub_option_id. Both fields are var, so they can change after creation. The Parcelable code
 * writes the two strings and reads them back in the same order.
 */
package app.profile.question

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileQuestionAnswerParams(
        @SerializedName("option_id")
        var optionId: String,
        @SerializedName("sub_option_id")
        var subOptionId: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(optionId)
        dest.writeString(subOptionId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileQuestionAnswerParams> = object : Parcelable.Creator<ProfileQuestionAnswerParams> {
            override fun createFromParcel(pIn: Parcel): ProfileQuestionAnswerParams {
                // The first string is asserted non-null with !!, while the second stays nullable,
                // matching the two writeString calls above.
                return ProfileQuestionAnswerParams(pIn.readString()!!, pIn.readString())
            }

            override fun newArray(size: Int): Array<ProfileQuestionAnswerParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
