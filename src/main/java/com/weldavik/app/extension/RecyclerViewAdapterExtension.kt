/*
 * Sets a grid item's ConstraintLayout margins from its column and from whether its row has a tag.
 * Both adapter extensions pass their list, spanSize and the indexes from getIndexesInRow to the
 * private apply. apply builds fresh layout params, assigns them to the view and returns the row's
 * tag flag. The horizontal margins default to negative values, so neighbouring columns overlap.
 */
package com.weldavik.app.extension

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.adapter.BasePageListAdapter
import com.tormera.ui_utils.extension.dimen
import com.tormera.ui_utils.extension.dp
import com.weldavik.app.R
import kotlin.math.min

private fun <T> apply(
        view: View,
        list: List<T>,
        rowIndexes: List<Int>,
        spanSize: Int,
        itemPosition: Int,
        largeMargin: Int = -18.dp,
        smallMargin: Int = -8.dp,
        hasTagPredicate: (T) -> Boolean
    ): Boolean {

    val isFirstRow = itemPosition >= 0 && itemPosition < spanSize
    val middleMargin = (largeMargin + smallMargin) / 2
    val item = list[itemPosition]
    // Each row index is clamped to the last item, so an index past the end checks the last item
    // instead of throwing.
    val hasTag = rowIndexes.any { hasTagPredicate(list[min(it, list.lastIndex)]) }
    val layoutParam = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

    // With spanSize 3, position 0 gets smallMargin at the start and largeMargin at the end, and
    // position 2 gets the reverse. Position 1 gets half the sum of both at each side, which is the
    // dp value of -13 with the defaults.
    val startMargin = when {
        spanSize == 1 -> 0
        itemPosition % spanSize == 0 -> smallMargin
        itemPosition % spanSize == spanSize - 1 -> largeMargin
        else -> middleMargin
    }

    val endMargin = when {
        spanSize == 1 -> 0
        itemPosition % spanSize == 0 -> largeMargin
        itemPosition % spanSize == spanSize - 1 -> smallMargin
        else -> middleMargin
    }

    val topMargin = when {
        // first row only gets a top margin when a tag is shown
        isFirstRow -> when {
            hasTag || hasTagPredicate(item) -> view.context.dimen(R.dimen.margin_smaller)
            else -> 0
        }
        // Below the first row, the between-tag dimen applies only when neither the row nor this
        // item has a tag.
        !hasTag && !hasTagPredicate(item) -> view.context.dimen(R.dimen.value_between_shadow_layout_with_tag).toInt()
        else -> view.context.dimen(R.dimen.value_below_shadow_layout)
    }

    // The bottom margin is always 0, so rows are spaced only by top margins.
    layoutParam.setMargins(
        startMargin,
        topMargin.toInt(),
        endMargin,
        0
    )

    view.layoutParams = layoutParam
    // Only the row's indexes count here; the item's own tag is not included.
    return hasTag
}

fun <T> BaseListAdapter<T>.applyColumnSpanMargin(
    view: View,
    itemPosition: Int,
    largeMargin: Int = -18.dp,
    smallMargin: Int = -8.dp,
    hasTagPredicate: (T) -> Boolean = { false }
) = apply(view, list, getIndexesInRow(itemPosition), spanSize, itemPosition, largeMargin, smallMargin, hasTagPredicate)

fun <T: Parcelable> BasePageListAdapter<T>.applyColumnSpanMargin(
        view: View,
        itemPosition: Int,
        largeMargin: Int = -18.dp,
        smallMargin: Int = -8.dp,
        hasTagPredicate: (T) -> Boolean = { false }
) = apply(view, list, getIndexesInRow(itemPosition), spanSize, itemPosition, largeMargin, smallMargin, hasTagPredicate)
