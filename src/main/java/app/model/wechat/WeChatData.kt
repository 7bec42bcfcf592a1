/*
 * Gson-parsed access token and open ID, parcelable so it can pass between Android components.
 */
package app.model.wechat

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeChatData(
  @field:SerializedName("access_token") val token: String,
  @field:SerializedName("openid") val openId: String
) : Parcelable
