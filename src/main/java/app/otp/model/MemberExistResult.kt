/*
 * Carries a member number and a raw status string read from JSON, and writes both to an Android
 * Parcel so the result can be passed between components.
 */
package app.otp.model

import android.os.Parcel
import android.os.Parcelable
import app.enums.AccountStatus
import com.fasterxml.jackson.annotation.JsonProperty
import app.profile.question.ParcelCreator

data class MemberExistResult @JvmOverloads constructor(
  @field:JsonProperty("member_number") val memberNumber: String? = null,
  @field:JsonProperty("status") val memberStatusString: String? = null
) : Parcelable {

  /**
   * Parses the raw status string on every call rather than storing an AccountStatus, so a null or
   * unknown value is left to parseAccountStatus.
   */
  fun getMemberStatus(): AccountStatus {
    return AccountStatus.parseAccountStatus(memberStatusString)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(memberNumber)
    dest.writeString(memberStatusString)
  }

  companion object {
    @JvmField val CREATOR = ParcelCreator(12)
  }
}
