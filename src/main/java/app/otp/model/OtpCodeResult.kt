/*
 * Holds the reply to a code request: a success flag plus the maximum and current attempt counts,
 * which default to false and zero when the JSON omits them.
 */
package app.otp.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import app.profile.question.ParcelCreator

data class OtpCodeResult @JvmOverloads constructor(
  @field:JsonProperty("success") val isSuccess: Boolean = false,
  @field:JsonProperty("maximum_attempt_limit") val maxAttempt: Int = 0,
  @field:JsonProperty("attempt") val currentAttempt: Int = 0
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Success is stored as an int, 1 for true and 0 for false, ahead of the two counts.
    dest.writeInt(if (isSuccess) 1 else 0)
    dest.writeInt(maxAttempt)
    dest.writeInt(currentAttempt)
  }

  companion object {
    @JvmField val CREATOR = ParcelCreator(14)
  }
}
