/*
 * Holds one happening as Jackson maps it, keeping per-locale text as Translation lists behind
 * exact-locale lookups that fall back to an empty string. happeningType folds the class name and
 * display target into one category, and hasRedemptionOptions looks for a priced option.
 * writeToParcel flattens every field in a fixed order, writing each nullable list as a 0 marker or
 * a ParcelUtils header plus elements, and whatever reads the parcel has to consume that same
 * order.
 */
package app.happening

import android.os.Parcel
import android.os.Parcelable

import api.Translation

import app.badge.ParcelUtils
import app.badge.TypedParcelCreator
import app.parcel.RedemptionOption

import com.weldavik.app.model.enums.HappeningType

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Locale

data class Happenings(
    @field:JsonProperty("id")
    val id: Int,
    @field:JsonProperty("title")
    private val titleTranslations: List<Translation>?,
    @field:JsonProperty("intro")
    private val introTranslations: List<Translation>?,
    @field:JsonProperty("location")
    private val locationTranslations: List<Translation>?,
    @field:JsonProperty("cover_image")
    val image: String,
    @field:JsonProperty("class_name")
    private val className: String?,
    @field:JsonProperty("display_in")
    private val displayInString: String?,
    @field:JsonProperty("name")
    private val nameTranslations: List<Translation>?,
    @field:JsonProperty("sub_title")
    private val subtitleTranslations: List<Translation>?,
    @field:JsonProperty("options")
    val redemptionOptions: List<RedemptionOption>?,
    @field:JsonProperty("image_url")
    val rewardImage: String?,
) : Parcelable {

    /**
     * True only when some option costs more than zero dollars: options of 0 and 5 give true, a
     * lone 0 gives false, and a null or empty list gives false.
     */
    fun hasRedemptionOptions(): Boolean = redemptionOptions?.any { it.dollars > 0 } ?: false

    val happeningType: HappeningType
        get() {
            val isStore = className == "store"
            val parsedEnum = HappeningType.parseHappeningType(displayInString)

            // Only a store with one of these three targets keeps its type; class_name "event" with
            // a MALL_EVENTS target still yields NONE.
            return if (isStore && (parsedEnum == HappeningType.TENANT_NEWS
                        || parsedEnum == HappeningType.DINING_PROMOTIONS
                        || parsedEnum == HappeningType.MALL_EVENTS)) {
                parsedEnum
            }
            else {
                HappeningType.NONE
            }
        }

    fun getLocalizedName(locale: Locale): String {
        // Locales must be equal, so Locale("en", "US") does not match an "en" translation; among
        // duplicates the first wins, and a missing list, locale or message all give "".
        val name = nameTranslations?.find { 
            it.getLocale() == locale
        }?.getMessage()
        return name ?: ""
    }

    fun getLocalizedTitle(locale: Locale): String {
        val title = titleTranslations?.find {
            it.getLocale() == locale
        }?.getMessage()
        return title ?: ""
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        val titleTranslations = this.titleTranslations
        // A null list is written as a single 0; a present one goes through writeListHeader with 1
        // and then each element its iterator yields. Every list field below repeats this pattern.
        if (titleTranslations == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeListHeader(out, 1, titleTranslations)
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        val introTranslations = this.introTranslations
        if (introTranslations == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeListHeader(out, 1, introTranslations)
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        val locationTranslations = this.locationTranslations
        if (locationTranslations == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeListHeader(out, 1, locationTranslations)
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        // These three strings sit between the location and name lists, so moving any write shifts
        // the layout a reader expects.
        out.writeString(this.image)
        out.writeString(this.className)
        out.writeString(this.displayInString)
        val nameTranslations = this.nameTranslations
        if (nameTranslations == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeListHeader(out, 1, nameTranslations)
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        val subtitleTranslations = this.subtitleTranslations
        if (subtitleTranslations == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelUtils.writeListHeader(out, 1, subtitleTranslations)
            while (iterator.hasNext()) {
                out.writeParcelable(iterator.next() as Parcelable, flags)
            }
        }
        val redemptionOptions = this.redemptionOptions
        if (redemptionOptions == null) {
            out.writeInt(0)
        } else {
            // Options are written with their own writeToParcel rather than writeParcelable, so no
            // class name precedes each one and the reader must already know the element type.
            val iterator = ParcelUtils.writeListHeader(out, 1, redemptionOptions)
            while (iterator.hasNext()) {
                (iterator.next() as RedemptionOption).writeToParcel(out, flags)
            }
        }
        out.writeString(this.rewardImage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Happenings> = TypedParcelCreator(22)
    }
}
