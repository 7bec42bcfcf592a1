/*
 * Builds the navigation actions that leave the rewards list: one to a reward's detail carrying the
 * chosen Reward, and three argument-free actions to the two filters and to redemptions, each tied
 * to a fixed action id in R.
 */
package com.weldavik.app.view.rewards.reward

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.weldavik.app.R
import com.weldavik.app.model.rewards.Reward

import java.io.Serializable

class RewardsFragmentDirections private constructor() {
  data class ActionRewardsToDetail(
    val item: Reward
  ) : NavDirections {
    override val actionId: Int = R.id.action_rewards_to_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the Reward class, not the instance; Parcelable is tried first, so a type
        // implementing both is stored as a Parcelable under the key "item", which the detail
        // destination must read back by that same name.
        if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Reward::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(Reward::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionRewardsToDetail(item: Reward): NavDirections = ActionRewardsToDetail(item)

    fun actionRewardsToRegularFilter(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rewards_to_regular_filter)

    fun actionRewardsToSpecialOfferFilter(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rewards_to_special_offer_filter)

    fun actionToRedemptions(): NavDirections = ActionOnlyNavDirections(R.id.action_to_redemptions)
  }
}
