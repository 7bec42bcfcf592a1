package app.model.wechat

import K7.b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes both constructor properties in declaration order. Adding or reordering
 * properties changes the parcel layout.
 */
@Parcelize
data class WeChatData(
  @field:b_2("access_token") val token: String,
  @field:b_2("openid") val openId: String
) : Parcelable
