/*
 * Badge holds one badge record decoded by Gson from JSON, using the keys in the SerializedName
 * annotations, and exposes flags derived from it. The status getter combines the stored statusRef
 * with the current clock, and hasReward and inProgress build on status and isRewarded.
 * writeToParcel writes the fields in a fixed order, putting a 0 or 1 flag before each nullable
 * value and a size before each list. CREATOR hands reading to BadgeCreator, which must consume
 * exactly this order to rebuild the object.
 */
package com.weldavik.app.model.badges

import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.badges.BadgeActionType
import com.weldavik.app.model.enums.badges.BadgeTierType
import com.weldavik.app.model.enums.badges.BadgeRewardType
import com.weldavik.app.model.enums.badges.BadgeStatus
import androidx.annotation.Keep
import android.os.Parcel
import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import java.util.Date

/**
 * Keep stops code shrinking from removing or renaming this class. Gson maps fields by the
 * annotated names. target, current and remain default to 0 but are nullable, so a JSON null still
 * yields null, which writeToParcel encodes as a bare 0 flag.
 */
@Keep
data class Badge(
        @SerializedName("badge_id") val id: Int,
        @SerializedName("badge_tier_id") val tierId: Int? = null,
        @SerializedName("user_badge_id") val userBadgeId: Int? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("badge_tier_type") val tierType: BadgeTierType? = null,
        @SerializedName("status") private val statusRef: BadgeStatus? = null,
        @SerializedName("earn_start_date") val earnStartAt: Date? = null,
        @SerializedName("earn_end_date") val earnEndAt: Date? = null,
        @SerializedName("sales_start_date") val salesStartAt: Date? = null,
        @SerializedName("sales_end_date") val salesEndAt: Date? = null,
        @SerializedName("redeemed_at") val redeemedAt: Date? = null,
        @SerializedName("completed_at") val completedAt: Date? = null,
        @SerializedName("details_api") val detailPath: String? = null,
        @SerializedName("logs_api") val activityPath: String? = null,

        @SerializedName("progress") val progress: Int = 0,
        @SerializedName("target") val target: Int? = 0,
        @SerializedName("current") val current: Int? = 0,
        @SerializedName("remain") val remain: Int? = 0,
        @SerializedName("completed_count") val completedCount: Int? = null,
        @SerializedName("complete_max_time") val completeMaxCount: Int? = null,

        @SerializedName("redemption_number") val giftId: String? = null,
        @SerializedName("gift_id") val rewardId: Int? = null,
        @SerializedName("gift_type") val rewardType: BadgeRewardType? = null,

        @SerializedName("title") val headline: List<Translation>? = null,
        @SerializedName("content") val body: List<Translation>? = null,
        @SerializedName("tnc") val tnc: List<Translation>? = null,
        @SerializedName("completed_content") val completedContent: List<Translation>? = null,

        @SerializedName("extras") val extras: List<BadgeExtra>? = null,

        @SerializedName("action_type") val actionType: BadgeActionType? = null,
        @SerializedName("action_info") val actionInfo: List<Translation>? = null,
        @SerializedName("action_label") val actionLabel: List<Translation>? = null,
        @SerializedName("locations") val locations: List<BadgeLocation>? = null) : Parcelable {

    // This is true whenever a redemption number is present. It does not check rewardType or
    // status.
    val hasGift get() = giftId != null

    // All three conditions must hold. A badge whose earnStartAt is in the future reads as
    // COMING_SOON here, so it can still report a reward even if statusRef is OUT_OF_STOCK.
    val hasReward get() = rewardType == BadgeRewardType.GIFT && status != BadgeStatus.OUT_OF_STOCK && rewardId != null

    // A badge with a userBadgeId never counts as in progress. Any status other than NORMAL or
    // COMING_SOON also gives false.
    val inProgress get() = !isRewarded && (status == BadgeStatus.NORMAL || status == BadgeStatus.COMING_SOON)

    // This shows the remaining count over the maximum. For example, max 5 and complete 2 give
    // "3/5". The result is null when either count is null.
    val remainQuotaString: String?
        get() = completeMaxCount?.let { max ->
            completedCount?.let { complete ->
                if (max > 1 && complete != completeMaxCount) {
                    "${(max - complete)}/$max"
                } else {
                    // This branch covers a single-use badge (max of 1 or less) and a badge whose
                    // completed count has reached the maximum. A completed count above the maximum
                    // still falls into the formatting branch.
                    null
                }
            }
        }

    // The value is recomputed on every read against the device clock, so it can change between
    // calls without any field changing.
    val status: BadgeStatus
        get() = if (earnStartAt?.after(Date()) == true) {
            // A future earn start date overrides whatever status the server sent.
            BadgeStatus.COMING_SOON
        } else {
            // A missing or past earn start date falls back to the stored status, or to NORMAL when
            // the server sent none.
            statusRef ?: BadgeStatus.NORMAL
        }

    val isRewarded get() = userBadgeId != null

    // No file descriptors are written, so there are no special contents to report.
    override fun describeContents(): Int = 0

    // Each nullable scalar is written as flag 0 alone, or as flag 1 followed by its value. The
    // reader must check the flag before reading the value, or every later field shifts.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        if (tierId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tierId)
        }
        if (userBadgeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userBadgeId)
        }
        // Strings are written directly because writeString accepts null, so they get no flag.
        dest.writeString(image)
        if (tierType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums are written by constant name, not ordinal, so renaming a constant changes what
            // a reader sees.
            dest.writeString(tierType.name)
        }
        if (statusRef == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(statusRef.name)
        }
        // The dates carry no flags because writeSerializable records null itself.
        dest.writeSerializable(earnStartAt)
        dest.writeSerializable(earnEndAt)
        dest.writeSerializable(salesStartAt)
        dest.writeSerializable(salesEndAt)
        dest.writeSerializable(redeemedAt)
        dest.writeSerializable(completedAt)
        dest.writeString(detailPath)
        dest.writeString(activityPath)
        // progress is non-nullable, so it is written without a flag.
        dest.writeInt(progress)
        if (target == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(target)
        }
        if (current == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(current)
        }
        if (remain == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(remain)
        }
        if (completedCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(completedCount)
        }
        if (completeMaxCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(completeMaxCount)
        }
        dest.writeString(giftId)
        if (rewardId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rewardId)
        }
        if (rewardType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(rewardType.name)
        }
        if (headline == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The element count comes before the elements, so the reader knows how many
            // Translation entries to read. writeParcelable also writes each element's class name.
            dest.writeInt(headline.size)
            for (emit in headline) {
                dest.writeParcelable(emit, flags)
            }
        }
        if (body == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(body.size)
            for (emit in body) {
                dest.writeParcelable(emit, flags)
            }
        }
        if (tnc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tnc.size)
            for (emit in tnc) {
                dest.writeParcelable(emit, flags)
            }
        }
        if (completedContent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(completedContent.size)
            for (emit in completedContent) {
                dest.writeParcelable(emit, flags)
            }
        }
        if (extras == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(extras.size)
            for (emit in extras) {
                // Extras are written through their own writeToParcel, with no class name, unlike
                // the Translation lists. The reader must decode them inline in the same way.
                emit.writeToParcel(dest, flags)
            }
        }
        if (actionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(actionType.name)
        }
        if (actionInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(actionInfo.size)
            for (emit in actionInfo) {
                dest.writeParcelable(emit, flags)
            }
        }
        if (actionLabel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(actionLabel.size)
            for (emit in actionLabel) {
                dest.writeParcelable(emit, flags)
            }
        }
        if (locations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(locations.size)
            for (emit in locations) {
                // Locations follow the same inline pattern as extras and are the last values
                // written.
                emit.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Badge> = BadgeCreator()
    }
}
