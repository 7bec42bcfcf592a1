/*
 * Parcelable Gson model pairing a locale tag with its inbox reward list.
 */
package com.weldavik.app.model.inbox

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class InboxTranslation(
    @SerializedName("locale")
    private val localeString: String,
    @SerializedName("message")
    val message: List<InboxReward>? = null
) : Parcelable {
    /**
     * Re-parsed on each read; malformed tags do not throw.
     */
    val locale: Locale
        get() = Locale.forLanguageTag(localeString)
}
