/*
 * Holds the token and user returned by code verification, and writes the optional user after a
 * presence flag.
 */
package app.otp.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import app.profile.question.ParcelCreator
import appconfig.model.User

data class OtpVerifyCodeResult @JvmOverloads constructor(
  @field:JsonProperty("token") val accessToken: String? = null,
  @field:JsonProperty("user") val user: User? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(accessToken)
    // A 0 marks a missing user, while a 1 is followed by the user's own data, so a reader must
    // check this int before reading a User.
    if (user == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      user.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField val CREATOR = ParcelCreator(16)
  }
}
