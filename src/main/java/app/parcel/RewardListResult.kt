/*
 * Holds a reward listing: rewards, categories, the user's points and the settings of the reward,
 * special offer and maximum points and price filters. Equality and hashing compare every field by
 * value. writeToParcel writes the two lists first, each through ParcelUtils.writeSizeAndIterate
 * followed by each element's own writeToParcel, then the scalars, with booleans as 1/0 and
 * nullable ints behind a 0 marker when null.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import appconfig.model.Category
import app.badge.ParcelUtils
import app.profile.question.ParcelCreator
import com.weldavik.app.model.rewards.Reward
import com.google.gson.annotations.SerializedName

class RewardListResult(
        @field:SerializedName("gifts")
        val rewards: List<Reward>,
        @field:SerializedName("categories")
        val categories: List<Category>,
        @field:SerializedName("user_points")
        val userPoints: Int,
        @field:SerializedName("reward_filter")
        val rewardFilter: Boolean,
        @field:SerializedName("special_offer_filter")
        val specialOfferFilter: Boolean,
        @field:SerializedName("max_points_filter")
        val maxPointsFilter: Int?,
        @field:SerializedName("max_price_filter")
        val maxPriceFilter: Int?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RewardListResult) return false

        if (rewards != other.rewards) return false
        if (categories != other.categories) return false
        if (userPoints != other.userPoints) return false
        if (rewardFilter != other.rewardFilter) return false
        if (specialOfferFilter != other.specialOfferFilter) return false
        if (maxPointsFilter != other.maxPointsFilter) return false
        if (maxPriceFilter != other.maxPriceFilter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rewards.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + userPoints
        result = 31 * result + rewardFilter.hashCode()
        result = 31 * result + specialOfferFilter.hashCode()
        // A null filter adds 0, the same as a filter of 0, so those two results hash alike while
        // equals still tells them apart.
        result = 31 * result + (maxPointsFilter ?: 0)
        result = 31 * result + (maxPriceFilter ?: 0)
        return result
    }

    override fun toString(): String {
        return "RewardListResult(rewards=$rewards, categories=$categories, userPoint=$userPoints, shouldRewardFilterShown=$rewardFilter, " +
                "shouldSpecialOfferFilterShown=$specialOfferFilter, maxFilterPoint=$maxPointsFilter, maxFilterPrice=$maxPriceFilter)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        // Each element is written inline with its own writeToParcel rather than writeParcelable,
        // so no class name goes before it and the reader must know the element type.
        val rewardIterator = ParcelUtils.writeSizeAndIterate(rewards, out)
        while (rewardIterator.hasNext()) {
            (rewardIterator.next() as Reward).writeToParcel(out, flags)
        }

        val categoryIterator = ParcelUtils.writeSizeAndIterate(categories, out)
        while (categoryIterator.hasNext()) {
            (categoryIterator.next() as Category).writeToParcel(out, flags)
        }

        out.writeInt(userPoints)

        // Booleans are stored as ints: true becomes 1, false 0.
        out.writeInt(if (rewardFilter) 1 else 0)

        out.writeInt(if (specialOfferFilter) 1 else 0)

        // The field order is fixed: any reader must take userPoints, both flags and then these two
        // nullable values in exactly this sequence.
        if (maxPointsFilter == null) {
            out.writeInt(0)
        } else {
            ParcelUtils.writeFlaggedInt(out, 1, maxPointsFilter)
        }

        if (maxPriceFilter == null) {
            out.writeInt(0)
        } else {
            ParcelUtils.writeFlaggedInt(out, 1, maxPriceFilter)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardListResult> = ParcelCreator(28)
    }


}
