/*
 * Holds the fields of a login request, serialized to JSON under the SerializedName keys and passed
 * between Android components as a Parcelable. The parcel holds only eight strings in sequence,
 * each possibly null, so writeToParcel and CREATOR must keep the same field order.
 */
package auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginParams(@SerializedName("area_code") var countryCode: String? = null,
                       @SerializedName("mobile") var mobile: String? = null,
                       @SerializedName("password") var password: String? = null,
                       @SerializedName("facebook_id") private var facebookId: String? = null,
                       @SerializedName("wechat_id") private var wechatId: String? = null,
                       @SerializedName("app_signature") var appSignature: String? = null,
                       @SerializedName("bio_auth_id") var bioAuthId: String? = null,
                       @SerializedName("udid") var appId: String? = null) : Parcelable {

    /**
     * facebookId and wechatId are private constructor properties, so these setters are the only
     * way for other code to change them; both are still serialized and parcelled.
     */
    fun setFacebookId(id: String?) {
        facebookId = id
    }

    fun setWechatId(id: String?) {
        wechatId = id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(countryCode)
            writeString(mobile)
            writeString(password)
            writeString(facebookId)
            writeString(wechatId)
            writeString(appSignature)
            writeString(bioAuthId)
            writeString(appId)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginParams> = object : Parcelable.Creator<LoginParams> {
            // Arguments are read by position in the order writeToParcel wrote them; a null string
            // comes back as null.
            override fun createFromParcel(parcel: Parcel) = LoginParams(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<LoginParams>(size)
        }
    }
}
