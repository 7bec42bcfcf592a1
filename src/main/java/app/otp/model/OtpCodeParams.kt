/*
 * Holds the member number, type, area code and mobile number sent as JSON to request a one-time
 * code, and writes them to a Parcel.
 */
package app.otp.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import app.profile.question.ParcelCreator

data class OtpCodeParams(
  @field:JsonProperty("member_number") val memberNumber: String,
  @field:JsonProperty("type") val type: String,
  @field:JsonProperty("area_code") val countryCode: String,
  @field:JsonProperty("mobile") val mobile: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The four strings are written in constructor order, and any reader of this Parcel must read
   * them back in that same order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(memberNumber)
    dest.writeString(type)
    dest.writeString(countryCode)
    dest.writeString(mobile)
  }

  companion object {
    @JvmField val CREATOR = ParcelCreator(13)
  }
}
