/*
 * Gives each start tab its page index in the rewards pager.
 */
package com.weldavik.app.view.rewards.reward

import androidx.annotation.Keep

@Keep
enum class RewardsStartTab(val index: Int) {
    BONUS_POINTS(0),
    SPECIAL_OFFERS(1)
}
