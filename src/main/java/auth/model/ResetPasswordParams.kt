/*
 * Carries a password reset request: member number, phone with area code, a token, and the new
 * password entered twice, serialized under the SerializedName keys. All fields are private, so no
 * other code can read them back through properties, and the parcel stores the six strings in a
 * fixed order.
 */
package auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResetPasswordParams(@SerializedName("member_number") private val memberNumber: String,
                               @SerializedName("area_code") private val countryCode: String,
                               @SerializedName("mobile") private val mobile: String,
                               @SerializedName("token") private val token: String,
                               @SerializedName("new_pwd") private val newPassword: String,
                               @SerializedName("c_new_pwd") private val confirmPassword: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(memberNumber)
            writeString(countryCode)
            writeString(mobile)
            writeString(token)
            writeString(newPassword)
            writeString(confirmPassword)
        }
    }

    /**
     * 0 means nothing in the parcel needs special handling such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResetPasswordParams> = object : Parcelable.Creator<ResetPasswordParams> {
            // Reads the six strings in writeToParcel's order; every field is non-null, so a null
            // string in the parcel throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) = ResetPasswordParams(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ResetPasswordParams>(size)
        }
    }
}
