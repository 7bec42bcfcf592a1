/*
 * Drives a ProgressView animation. Each frame sets the width of the progress background to the
 * animated value. Unless the display type is NONE, each frame also rewrites the value and title
 * texts. The fraction of fullWidth reached maps to a countdown from total that never drops below
 * total minus current.
 */
package app.ui.progress

import android.animation.ValueAnimator
import com.weldavik.app.R
import com.weldavik.app.widget.ProgressView
import formatting.formatInteger

internal class ProgressUpdateListener(
    val fullWidth: Float,
    val view: ProgressView,
    val total: Int,
    val current: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val progress = value / fullWidth
        val type = view.displayType
        val binding = view.binding
        if (type != InputType.NONE) {
            // The count runs down from total as the bar grows and stops at total minus current.
            // For example, with total 10 and current 4, progress 0.25 gives 7.5, shown as 7, while
            // progress 0.8 gives 2, which is raised to 6.
            val percent = (1 - progress)
            val value = percent * total
            val valueForDisplay = total - current
            val valueForDisplayFloat = valueForDisplay.toFloat().coerceAtLeast(value)
            val valueForDisplayInt = valueForDisplayFloat.toInt()
            binding.txtValue.text =
                if (view.headline.isEmpty()) {
                    when (type) {
                        InputType.CURRENCY -> view.context.getString(
                            R.string.points_earned,
                            formatInteger(valueForDisplayInt)
                        )
                        InputType.NUMBER -> {
                            // For both NUMBER and FRIEND, the singular string is chosen by the
                            // unrounded scaled value rather than the displayed count, and it
                            // always shows 1.
                            if (value > 1) {
                                view.context.getString(
                                    R.string.remaining_plural,
                                    valueForDisplayInt.toString()
                                )
                            } else {
                                view.context.getString(
                                    R.string.remaining_single,
                                    "1"
                                )
                            }
                        }
                        InputType.FRIEND -> {
                            if (value > 1) {
                                view.context.getString(
                                    R.string.friends_left_plural,
                                    valueForDisplayInt.toString()
                                )
                            } else {
                                view.context.getString(
                                    R.string.friends_left_single,
                                    "1"
                                )
                            }
                        }
                        InputType.NONE -> ""
                    }
                } else {
                    view.headline
                }

            // The title shows current over total, formatted as points for CURRENCY and as plain
            // integers otherwise.
            binding.txtTitle.text = when (type) {
                InputType.CURRENCY ->
                    "${view.context.getString(R.string.points_value, formatInteger(current))}/${
                        view.context.getString(R.string.points_value, formatInteger(total))
                    }"
                InputType.NUMBER, InputType.FRIEND -> {
                    "$current/$total"
                }
                InputType.NONE -> {
                    ""
                }
            }
        }

        // The width follows the outer animated value, not the scaled count that shadows it inside
        // the block, and requestLayout then applies the new width.
        binding.progressCardBackground.layoutParams.width = value.toInt()
        binding.progressCardBackground.requestLayout()
    }
}
