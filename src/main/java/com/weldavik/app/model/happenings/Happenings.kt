/*
 * Holds one happening entry parsed by Gson from fields named by the serialized names, and can be
 * passed in a Parcel. Its text fields arrive as lists of translations. Each text accessor returns
 * the message of the first translation whose locale equals the given one. Two derived properties
 * classify the entry's promotion type and report whether any redemption option is paid.
 */
package com.weldavik.app.model.happenings

import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.rewards.RedemptionOption
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.util.Locale

@Parcelize
data class Happenings(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    private val titleTranslations: List<Translation>? = listOf(),
    @SerializedName("intro")
    private val introTranslations: List<Translation>? = listOf(),
    @SerializedName("location")
    private val locationTranslations: List<Translation>? = listOf(),
    @SerializedName("cover_image")
    val image: String,
    @SerializedName("class_name")
    private val className: String? = null,
    @SerializedName("display_in")
    private val displayInString: String? = null,
    @SerializedName("name")
    private val nameTranslations: List<Translation>? = listOf(),
    @SerializedName("sub_title")
    private val subtitleTranslations: List<Translation>? = listOf(),
    @SerializedName("options")
    val redemptionOptions: List<RedemptionOption>? = null,
    @SerializedName("image_url")
    val rewardImage: String? = null

) : Parcelable {


    fun intro(locale: Locale): String {
        // The match needs Locale equality, so Locale("en", "US") does not match Locale.ENGLISH. A
        // null list or no match returns "", and duplicate locales resolve to the first.
        return introTranslations?.firstOrNull { it.locale == locale }?.message ?: ""
    }

    fun title(locale: Locale): String {
        return titleTranslations?.firstOrNull { it.locale == locale }?.message ?: ""
    }

    fun location(locale: Locale): String {
        return locationTranslations?.firstOrNull { it.locale == locale }?.message ?: ""
    }

    fun name(locale: Locale): String {
        return nameTranslations?.firstOrNull { it.locale == locale }?.message ?: ""
    }

    fun subTitle(locale: Locale): String {
        return subtitleTranslations?.firstOrNull { it.locale == locale }?.message ?: ""
    }


    // Only store entries shown as tenant news, dining promotions or mall events have a promotion type
    val promotionType: HappeningType
        get() {
            val isStoreClass = className == "store"
            // A null display_in becomes "" before the lookup.
            val displayType = HappeningType.fromValue(displayInString.orEmpty())
            // Example: a "store" entry showing MALL_EVENTS yields MALL_EVENTS, and a non-store
            // entry yields NONE.
            return if (isStoreClass && (displayType == HappeningType.TENANT_NEWS || displayType == HappeningType.DINING_PROMOTIONS || displayType == HappeningType.MALL_EVENTS))
                displayType
            else HappeningType.NONE
        }


    val canRedeemWithPayment: Boolean
        get() {
            // Options priced at zero do not count. Null or empty options give false.
            return redemptionOptions?.any { it.price > 0 } ?: false
        }


}
