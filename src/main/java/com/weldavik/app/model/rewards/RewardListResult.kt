/*
 * Carries one reward list payload, mapped from JSON keys through Gson's SerializedName, with its
 * categories, the user's points and the settings for the reward, special offer and maximum points
 * or price filters.
 */
package com.weldavik.app.model.rewards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.general.Category
import kotlinx.parcelize.Parcelize

/**
 * Only rewards must be supplied; the other fields fall back to empty, zero or false defaults.
 */
@Parcelize
data class RewardListResult(
    @SerializedName("gifts")
    val rewards: List<Reward>,
    @SerializedName("categories")
    val categories: List<Category> = emptyList(),
    @SerializedName("user_points")
    val userPoint: Int = 0,
    @SerializedName("reward_filter")
    val shouldRewardFilterShown: Boolean = false,
    @SerializedName("special_offer_filter")
    val shouldSpecialOfferFilterShown: Boolean = false,
    @SerializedName("max_points_filter")
    val maxFilterPoint: Int? = 0,
    @SerializedName("max_price_filter")
    val maxFilterPrice: Int? = 0,
) : Parcelable
