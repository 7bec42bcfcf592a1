/*
 * Carries one Gson-parsed unionid value, parcelable for passing between components.
 */
package app.model.wechat

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeChatUser(
  @field:SerializedName("unionid") val unionId: String
) : Parcelable
