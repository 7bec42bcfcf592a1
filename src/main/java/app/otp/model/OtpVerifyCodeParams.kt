/*
 * Holds what is sent as JSON to verify a one-time code: the member number, SMS code, type, area
 * code and mobile number, plus optional Facebook and WeChat ids.
 */
package app.otp.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import app.profile.question.ParcelCreator

data class OtpVerifyCodeParams(
  @field:JsonProperty("member_number") val memberNumber: String,
  @field:JsonProperty("smscode") val code: String,
  @field:JsonProperty("type") val type: String,
  @field:JsonProperty("area_code") val countryCode: String,
  @field:JsonProperty("mobile") val mobileNumber: String,
  @field:JsonProperty("facebook_id") var facebookId: String?,
  @field:JsonProperty("wechat_id") var wechatId: String?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(memberNumber)
    dest.writeString(code)
    dest.writeString(type)
    dest.writeString(countryCode)
    dest.writeString(mobileNumber)
    // The two social ids are the only nullable and mutable fields, so they can be set after
    // construction and may be written to the Parcel as null.
    dest.writeString(facebookId)
    dest.writeString(wechatId)
  }

  companion object {
    @JvmField val CREATOR = ParcelCreator(15)
  }
}
