/*
 * Gson-mapped, parcelable inbox reward detail that keeps its raw type string and per-locale
 * content private behind accessors. Titles and reward lists are chosen by exact Locale equality.
 */
package com.weldavik.app.model.inbox

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.InboxType
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class InboxRewardDetail(
    @SerializedName("id")
    val id: Int,

    @SerializedName("type")
    private val typeString: String,

    @SerializedName("title")
    val titleTranslations: List<Translation> = emptyList(),
    
    @SerializedName("content")
    private val rewardList: List<InboxTranslation> = emptyList(),

    @SerializedName("images")
    val images: List<String>? = emptyList(),
    
    @SerializedName("created_at")
    val createdAt: Date

) : Parcelable {

    /**
     * Recomputed from typeString on each access.
     */
    val type: InboxType
        get() = InboxType.fromString(typeString)

    /**
     * Null when no content entry has exactly this locale; on duplicate locales the first match
     * wins.
     */
    fun rewards(locale: Locale): List<InboxReward>? =
        rewardList.find { it.locale == locale }?.message

    fun title(locale: Locale): String =
        titleTranslations.find {
            // Gives an empty string, not null, when no title matches.
            it.locale == locale
        }?.message ?: ""
    
}
