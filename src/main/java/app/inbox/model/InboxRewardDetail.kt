/*
 * An inbox reward message with per-locale titles and reward lists, parsed by Gson and written to
 * Parcels. Each lookup picks the first translation whose parsed locale equals the given one
 * exactly.
 */
package app.inbox.model

import android.os.Parcel
import android.os.Parcelable
import api.Translation
import app.happenings.detail.MultiTypeParcelCreator
import app.badge.ParcelUtils
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale

data class InboxRewardDetail(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val typeString: String,
    @SerializedName("title")
    val titleTranslations: List<Translation>,
    @SerializedName("content")
    val rewardList: List<InboxTranslation>,
    @SerializedName("images")
    val images: List<String>?,
    @SerializedName("created_at")
    val createdAt: Date
) : Parcelable {

    /**
     * Returns null when no translation matches or when the matching one has no message list. For
     * example, a translation tagged en-US does not match Locale.ENGLISH.
     */
    fun getMessageForLocale(locale: Locale): List<InboxReward>? =
        rewardList.firstOrNull { it.getLocale() == locale }?.message

    /**
     * Falls back to an empty string instead of null.
     */
    fun getTitleForLocale (locale: Locale) : String =
        titleTranslations.firstOrNull { it.getLocale() == locale }?.message.orEmpty()

    override fun describeContents(): Int = 0

    /**
     * Titles go through writeParcelable, which also records each item's class name, while rewards
     * are written with writeToParcel directly, so the reader must handle the two lists
     * differently.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(typeString)
        ParcelUtils.beginListWrite(titleTranslations, out).run {
            while (hasNext()) {
                out.writeParcelable(next(), flags)
            }
        }
        ParcelUtils.beginListWrite(rewardList, out).run {
            while (hasNext()) {
                next().writeToParcel(out, flags)
            }
        }
        out.writeStringList(images)
        out.writeSerializable(createdAt)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<InboxRewardDetail> = MultiTypeParcelCreator(7)
    }
}
