/*
 * Holds a login response parsed from JSON: token, optional user, member number, status string,
 * phone and Facebook id. For the parcel the user is stored behind an int flag, 0 for absent and 1
 * for present, followed by the user's own parcel data, and the secondary constructor reads
 * everything back in the same order.
 */
package auth.model

import android.os.Parcel
import android.os.Parcelable
import app.enums.AccountStatus
import appconfig.model.User
import com.google.gson.annotations.SerializedName

data class LoginResult(@SerializedName("token") val accessToken: String?,
                       @SerializedName("user") val user: User?,
                       @SerializedName("member_number") val memberNumber: String,
                       @SerializedName("status") private val memberStatusString: String,
                       @SerializedName("area_code") val countryCode: String?,
                       @SerializedName("mobile") val mobileNumber: String?,
                       @SerializedName("facebook_id") private val facebookId: String?) : Parcelable {

    /**
     * memberNumber and memberStatusString are declared non-null, so a null string read for either
     * throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            accessToken = parcel.readString(),
            user = parcel.run { if (readInt() != 0) User.CREATOR.createFromParcel(this) else null },
            memberNumber = parcel.readString()!!,
            memberStatusString = parcel.readString()!!,
            countryCode = parcel.readString(),
            mobileNumber = parcel.readString(),
            facebookId = parcel.readString())

    /**
     * Parsed from the raw status string on every read and not stored, so it is neither parcelled
     * nor part of equals.
     */
    val memberStatus
        get() = AccountStatus.parseAccountStatus(memberStatusString)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(accessToken)
            // The flag lets the reader skip User.CREATOR when there is no user.
            if (user == null) {
                writeInt(0)
            } else {
                writeInt(1)
                user.writeToParcel(parcel, flags)
            }
            writeString(memberNumber)
            writeString(memberStatusString)
            writeString(countryCode)
            writeString(mobileNumber)
            writeString(facebookId)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResult> = object : Parcelable.Creator<LoginResult> {
            override fun createFromParcel(parcel: Parcel) = LoginResult(parcel)

            override fun newArray(size: Int) = arrayOfNulls<LoginResult>(size)
        }
    }
}
