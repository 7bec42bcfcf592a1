/*
 * Holds four localized text lists for a referrer terms screen. Gson fills them from JSON using the
 * serialized key names, and Parcelable lets the object pass between Android components. Each
 * getter returns the message of the first entry whose locale equals the requested one. If no entry
 * matches, it returns an empty string.
 */
package account.profile

import android.os.Parcelable
import api.Translation
import kotlinx.parcelize.Parcelize
import java.util.Locale
import com.google.gson.annotations.SerializedName

@Parcelize
data class ReferrerTncResult(
    @field:SerializedName("referrer_tnc_header") var headlineTranslation: List<Translation>,
    @field:SerializedName("referrer_tnc_intro") var introTranslation: List<Translation>,
    @field:SerializedName("referrer_tnc_title") var titleTranslation: List<Translation>,
    @field:SerializedName("referrer_tnc_content") var bodyTranslation: List<Translation>
) : Parcelable {
    fun getBodyTranslation(locale: Locale) =
        bodyTranslation.firstOrNull { it.locale == locale }?.message ?: ""

    fun getHeadlineTranslation(locale: Locale) =
        headlineTranslation.firstOrNull { it.locale == locale }?.message ?: ""

    fun getIntroTranslation(locale: Locale) =
        introTranslation.firstOrNull { it.locale == locale }?.message ?: ""

    fun getTitleTranslation(locale: Locale) =
        titleTranslation.firstOrNull { it.locale == locale }?.message ?: ""
}
