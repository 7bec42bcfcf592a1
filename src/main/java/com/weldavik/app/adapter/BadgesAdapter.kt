/*
 * Shows badges in a RecyclerView, using an empty-state placeholder row for any item whose id is
 * -1. For real badges, bind sets the image, the headline and a status or countdown tag. For
 * logged-in users with NORMAL badges it also draws a progress bar, and for location-tier badges it
 * slides and fades an indicator image to the progress point before attaching clicks. The companion
 * subscribe forwards taps on the shadow layout or the row root to the optional AdapterCallback,
 * and the private Badge extensions count the days until earnEndAt to decide whether a tag shows.
 */
package com.weldavik.app.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.enums.MarginDirection
import com.tormera.ui_utils.extension.dp
import com.tormera.ui_utils.extension.drawable
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.inVisible
import com.tormera.ui_utils.extension.setImage
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPlaceholderBinding
import com.weldavik.app.databinding.ItemBadgeBinding
import com.weldavik.app.extension.applyColumnSpanMargin
import com.weldavik.app.extension.formatToRelativeTime
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.extension.localize
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.enums.badges.BadgeStatus
import com.weldavik.app.model.enums.badges.BadgeTierType
import app.ui.progress.InputType
import com.weldavik.app.widget.ProgressView
import com.weldavik.app.widget.base.ShadowLayout
import com.weldavik.app.widget.base.observable.clicks

import org.threeten.bp.Duration

import java.util.Date

import kotlin.math.max

/**
 * userManager is asked for login state on every bind; adapterCallback may be null, in which case
 * clicks do nothing; the list starts empty.
 */
class BadgesAdapter(
    private val userManager: IUserManager,
    private val adapterCallback: AdapterCallback? = null
) : BaseListAdapter<Badge>(ArrayList()) {

    /**
     * The id -1 check is the only thing that marks a placeholder, and onBindViewHolder and
     * getViewBinding both depend on these two type codes.
     */
    override fun getItemViewType(position: Int): Int {
        // Placeholder view
        if (list[position].id == -1) {
            return 1
        }
        return 2
    }

    /**
     * The type code picks the binding, so a holder of type 1 always carries a
     * FragmentPlaceholderBinding and any other type an ItemBadgeBinding.
     */
    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ) = if (viewType == 1) {
        FragmentPlaceholderBinding.inflate(layoutInflater, parent, false)
    } else {
        ItemBadgeBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * bind is only reached for non-placeholder holders, which makes the cast to ItemBadgeBinding
     * hold; every path through it ends in exactly one click subscription unless the animation ends
     * after the row was reused.
     */
    override fun bind(holder: ViewHolder, item: Badge, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding as ItemBadgeBinding

        val hasTag = item.hasTag()
        // The predicate passes hasTag to the layout helper, whose Boolean result decides whether
        // an untagged row collapses its tag (gone) or keeps its space (invisible).
        val occupySpanSize = applyColumnSpanMargin(binding.root, position) { it.hasTag() }
        binding.apply {
            when {
                hasTag -> {
                    dsTextView.visible()
                    // A NORMAL badge gives an empty tag, so the text falls back to the relative
                    // time of earnEndAt, and it ends up null if earnEndAt is also null.
                    dsTextView.text =
                        item.tag(context).ifEmpty { item.earnEndAt?.formatToRelativeTime(context) }
                }

                occupySpanSize -> dsTextView.gone()
                else -> dsTextView.inVisible()
            }

            // The indicator is hidden on every bind so a reused row never shows an old indicator
            // before its own animation starts.
            secondImageView.inVisible()
            imageView.imageByUrl(item.image)
            textView.text = item.headline.localize()
            progressView.apply {
                // The progress bar needs both a logged-in user and NORMAL status; otherwise it is
                // removed from layout.
                if (userManager.isUserLoggedIn() && item.status == BadgeStatus.NORMAL) {
                    visible()
                    // A missing target counts as 0 both when setting the bar up and when animating
                    // it.
                    update(item.target ?: 0, InputType.NONE, "")
                    animateProgress(item.progress, item.target ?: 0)
                    if (item.tierType == BadgeTierType.LOCATION) {
                        val indicatorView = secondImageView

                        val rect = Rect()
                        progressView.binding.progressCardMainContainer.apply {
                            val margin = 4.dp
                            val direction = MarginDirection.MARGIN_TOP
                            // With MARGIN_TOP as the direction, only the top margin becomes 4dp
                            // and the other three keep their current values.
                            val params =
                                (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                                    setMargins(
                                        if (direction == MarginDirection.MARGIN_START) margin else marginStart,
                                        margin,
                                        if (direction == MarginDirection.MARGIN_END) margin else marginEnd,
                                        if (direction == MarginDirection.MARGIN_BOTTOM) margin else bottomMargin
                                    )
                                }
                            layoutParams = params
                        }

                        // rect receives the bar's visible bounds, and parentOffset holds the
                        // indicator parent's window position so that absolute x and y can be
                        // turned into parent-local coordinates.
                        progressView.binding.progressCardMainContainer.getGlobalVisibleRect(rect)
                        val parentOffset = IntArray(2)
                        (indicatorView.parent as View).getLocationInWindow(parentOffset)

                        val progressBarWidth = progressView.binding.progressCardMainContainer.width
                        val indicatorWidthOffset = indicatorView.width / 2f

                        // progress is treated as a percentage, and the indicator is centred on
                        // that point of the bar. Example: left 100, indicator width 20, progress
                        // 50, bar width 400 gives 100 - 10 + 200 = 290.
                        val x = rect.left - indicatorWidthOffset +
                            (item.progress / 100f) * progressBarWidth

                        val startX = rect.left.toFloat()
                        // endX is never left of the bar's start, so a low progress value still
                        // animates forward or stays in place.
                        val endX = max(startX, x)
                        // Progress bar not laid out yet: skip the animation, bind the click at once
                        if (startX == 0f) {
                            // Returning here skips the subscribe at the end of bind, so the click
                            // is attached only once on this path.
                            subscribe(binding, this@BadgesAdapter, item, position)
                            return
                        }

                        // Draw animation
                        val animatorSet = AnimatorSet()
                        animatorSet.run {
                            // Both animators run together for 500 ms, moving the indicator from
                            // startX to endX while fading it from transparent to opaque.
                            duration = 500L
                            playTogether(
                                ValueAnimator.ofFloat(startX, endX)
                                    .apply {
                                        addUpdateListener { animator ->
                                            indicatorView.x =
                                                (animator.animatedValue as Float) - parentOffset[0]
                                        }
                                    },
                                ValueAnimator.ofFloat(0f, 1f)
                                    .apply {
                                        addUpdateListener { animator ->
                                            indicatorView.alpha = animator.animatedValue as Float
                                        }
                                    }
                            )
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                    indicatorView.visible()
                                    indicatorView.apply {
                                        // On start the indicator is made visible at the bar's left
                                        // edge and centred vertically on the bar, both in
                                        // parent-local coordinates.
                                        this.x = minOf(startX) - parentOffset[0]
                                        y = rect.centerY().toFloat() - parentOffset[1] - height / 2
                                    }
                                }

                                override fun onAnimationEnd(animation: Animator) {}
                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {}
                                override fun onAnimationEnd(animation: Animator) {
                                    // The click is attached only if the holder still shows the
                                    // same position when the animation ends, so a row reused
                                    // during the animation does not get this badge's click.
                                    if (holder.adapterPosition == position) {
                                        subscribe(binding, this@BadgesAdapter, item, position)
                                    }
                                }

                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                            start()
                        }
                        // Returning skips the trailing subscribe because the end listener attaches
                        // the click for this path.
                        return
                    } else {
                        subscribe(binding, this@BadgesAdapter, item, position)
                    }
                } else {
                    gone()
                }
            }
            // Reached for the non-location and hidden-progress cases.
            subscribe(binding, this@BadgesAdapter, item, position)
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val context = viewHolder.itemView.context
        // Initialize placeholder view
        if (viewHolder.binding is FragmentPlaceholderBinding) {
            val binding = (viewHolder.binding as FragmentPlaceholderBinding)
            binding.imageView.setImage(context.drawable(R.drawable.badge_empty))
            binding.messageText.text =
                context.getString(R.string.alert_badges_empty_badges_headline)
            binding.descriptionText.inVisible()
            binding.actionButton.inVisible()
        } else {
            bind(viewHolder, list[position], position)
        }
    }

    private fun Badge.days(): Int {
        // A null earnEndAt becomes epoch 0, which gives a large negative difference and so a tag.
        // Hours are divided by 24 with truncation toward zero, then 1 is added: 30 hours ahead
        // gives 2, 10 hours ahead or 10 hours past gives 1.
        val earnEndTimeDiff = Date(earnEndAt?.time ?: 0L).time - Date().time
        val daysDiff = Duration.ofMillis(earnEndTimeDiff).toHours() / 24
        return daysDiff.toInt() + 1
    }

    /**
     * A badge is tagged when its status is not NORMAL or it ends within 7 counted days (for
     * example 6 days 23 hours ahead gives 7).
     */
    private fun Badge.hasTag() = status != BadgeStatus.NORMAL || days() <= 7

    /**
     * NORMAL and any other unlisted status return an empty string, which lets bind fall back to
     * the relative end time.
     */
    private fun Badge.tag(context: Context): String = when (status) {
        BadgeStatus.COMING_SOON -> context.getString(R.string.lbl_badges_coming_soon)
        BadgeStatus.OUT_OF_STOCK -> context.getString(R.string.lbl_badges_status_out_of_stock)
        BadgeStatus.EARN_ENDED -> context.getString(R.string.lbl_badges_status_ended)
        BadgeStatus.REACH_MAX -> context.getString(R.string.lbl_badges_status_reach_max)
        else -> ""
    }

    companion object {
        @SuppressLint("CheckResult")
        private fun subscribe(
            binding: ItemBadgeBinding,
            adapter: BadgesAdapter,
            badge: Badge,
            position: Int
        ) {
            // Taps on the shadow layout and on the row root both report the same badge, position
            // and image view, so either area opens the item.
            with(ShadowLayout) { binding.shadowLayout.clicks() }.subscribe {
                adapter.adapterCallback?.onItemClick(badge, position, binding.imageView)
            }

            binding.root.clicks().subscribe {
                adapter.adapterCallback?.onItemClick(badge, position, binding.imageView)
            }
        }
    }

    /**
     * The vararg views passed here are the badge image view from the tapped row.
     */
    interface AdapterCallback {
        fun onItemClick(item: Badge, position: Int, vararg view: View)
    }
}
