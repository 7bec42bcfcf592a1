package app.model.wechat

import K7.b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel from unionId alone. Any new constructor property becomes part of the
 * parcel.
 */
@Parcelize
data class WeChatUser(
  @field:b_2("unionid") val unionId: String
) : Parcelable
