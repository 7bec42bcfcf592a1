/*
 * Carries a happening's url and share-link translations plus its display target, with exact-locale
 * lookups that return "" when nothing matches. hashCode and toString are written out by hand over
 * the same three properties the data class compares. writeToParcel emits the url list, then the
 * share-link list, then the type string.
 */
package app.happening

import android.os.Parcel
import android.os.Parcelable

import api.Translation

import app.badge.ParcelUtils
import app.badge.TypedParcelCreator

import com.weldavik.app.model.enums.HappeningType

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Locale

data class HappeningsDetail(
    @field:JsonProperty("display_in")
    private val typeString: String?,
    @field:JsonProperty("url")
    private val urlTranslations: List<Translation>,
    @field:JsonProperty("share_link")
    private val shareLinkTranslations: List<Translation>?,
)  : Parcelable {
    /**
     * Yields an instance whose url and share-link lookups both return empty strings.
     */
    constructor() : this(null, emptyList(), null)

    val happeningType: HappeningType
        get() = HappeningType.parseHappeningType(typeString)

    fun getLocalizedUrl(locale: Locale): String {
        var url = urlTranslations.find {
            it.getLocale() == locale
        }?.message
        return url ?: ""
    }

    fun getLocalizedShareLink(locale: Locale): String {
        var shareLink = shareLinkTranslations?.find {
            it.getLocale() == locale
        }?.message
        return shareLink ?: ""
    }

    // Hash and text list the url, share link and type values in that order
    override fun hashCode(): Int {
        // The url list is non-null so it seeds the hash directly, while the nullable share links
        // and type add 0 when absent, keeping equal instances at equal hashes.
        var result = urlTranslations.hashCode()
        result = result * 31 + (shareLinkTranslations?.hashCode() ?: 0)
        return result * 31 + (typeString?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "HappeningsDetail(urlTranslations=$urlTranslations, shareLinkTranslations=$shareLinkTranslations, typeString=$typeString)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The url list cannot be null, so it goes through writeListSize with no 0-or-header
        // marker, unlike the share-link list just after it.
        for (t in ParcelUtils.writeListSize(this.urlTranslations, out)) {
            out.writeParcelable(t as Parcelable, flags)
        }
        val shareLinkTranslations = this.shareLinkTranslations
        if (shareLinkTranslations == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeListHeader(out, 1, shareLinkTranslations)
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        out.writeString(this.typeString)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HappeningsDetail> = TypedParcelCreator(23)
    }
}
