/*
 * Drives the badge detail screen in order: reset, bind, show the badge after 100 ms, then after
 * another 300 ms build the list of extras, an optional action button and a terms button, and pass
 * it to showRewards.
 */
package app.badges

import app.rewards.ActionType
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.view.badges.base.BaseBadgeDetailFragment
import kotlinx.coroutines.delay
import app.ads.state.ButtonItem
import listitem.TextItem
import util.StringUtils

suspend fun BadgeDetailSuspendLambda(fragment: BaseBadgeDetailFragment, badge: Badge) {
    fragment.resetState()
    fragment.bindBadge(badge)
    delay(100L)
    fragment.showBadge(badge)
    delay(300L)
    val items: MutableList<Any> = ArrayList()
    val extras = badge.extras
    if (extras != null) {
        extras.map { extra ->
            items += TextItem(0, 25, StringUtils.orEmpty(extra.title), StringUtils.orEmpty(extra.description))
        }
    }
    // An action button is added only when the action type is not NONE and actionInfo is non-blank,
    // so a badge with an action but empty info gets no button.
    if (badge.actionType != ActionType.NONE) {
        val target = StringUtils.nonBlankOrNull(StringUtils.orEmpty(badge.actionInfo))
        if (target != null) {
            items += ButtonItem(0, 0, StringUtils.orEmpty(badge.actionLabel), null, null, Ba.c_2(badge, fragment, target, 1))
        }
    }
    val text = StringUtils.orEmpty(badge.tnc)
    items += ButtonItem(2132017902, 0, null, null, null, Ba.e_2(fragment, 3, text))
    fragment.showRewards(badge, items)
}
