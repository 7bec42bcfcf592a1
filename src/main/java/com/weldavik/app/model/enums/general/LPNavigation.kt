/*
 * Ties navigation destinations to integer ids, resource-generated or literal, and looks one up by
 * id.
 */
package com.weldavik.app.model.enums.general

import com.weldavik.app.R

enum class LPNavigation(val identifier: Int) {
    HOME(-2),
    DINING(R.id.navigation_dining),
    BADGES(R.id.navigation_badges),
    REWARDS(R.id.navigation_rewards),
    RECEIPT(99),
    INBOX(98),
    GIFT(97),
    WEIBO(16),
    WECHAT(17),
    INSTAGRAM(18),
    FACEBOOK(19),
    REGISTER(20),
    HAPPENINGS(21),
    SHOPPING(R.id.navigation_shop),
    PARKING(R.id.navigation_parking),
    PROFILE(24),
    SETTINGS(25),
    WALLET(26),
    NONE(-1);

    companion object{
        fun fromId(value: Int): LPNavigation{
            // Scans in declaration order, so if ids ever coincide the earlier constant wins;
            // unknown ids give NONE.
            return values().firstOrNull { it.identifier == value } ?: NONE
        }
    }
}
