/*
 * Defines the row kinds of a member parking list as a sealed hierarchy, each with a headline and a
 * drawable resource id for its icon.
 */
package com.weldavik.app.model.view

import androidx.annotation.DrawableRes

sealed class MemberParkingItem(
    open val headline: String,
    @DrawableRes
    open val icon: Int
) {
    class InfoItem(
        override val headline: String,
        val body: String? = null,
        @DrawableRes override val icon: Int,
        val images: List<String> = emptyList()
    ) : MemberParkingItem(headline, icon)

    class ActionItem(
        override val headline: String,
        @DrawableRes override val icon: Int,
        val trailing: Int? = null,
        val number: Int? = null,
        val action: () -> Unit = {}
    ) : MemberParkingItem(headline, icon)

    /**
     * A button row has no icon, so the base icon is set to -1 instead of a drawable id.
     */
    class ButtonItem(
        override val headline: String,
        val action: () -> Unit = {}
    ) : MemberParkingItem(headline, -1)
}
