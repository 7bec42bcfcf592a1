/*
 * A locale-tagged list of inbox rewards, parsed by Gson and written into a Parcel by
 * InboxRewardDetail.
 */
package app.inbox.model

import android.os.Parcel
import android.os.Parcelable
import app.happenings.detail.MultiTypeParcelCreator
import app.badge.ParcelUtils
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class InboxTranslation(
    @SerializedName("locale")
    private val localeString: String,
    @SerializedName("message")
    val message: List<InboxReward>?,
) : Parcelable {

    /**
     * Parses the stored tag again on every call, with no caching.
     */
    fun getLocale(): Locale = Locale.forLanguageTag(localeString)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(localeString)
        // A null message list is written as a lone int 0 after the locale string, so the reader
        // must tell it apart from a written list.
        message?.let {
            ParcelUtils.beginListWrite(out, 1, it).run {
                while (hasNext()) {
                    next().writeToParcel(out, flags)
                }
            }
        } ?: out.writeInt(0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<InboxTranslation> = MultiTypeParcelCreator(8)
    }
}
