/*
 * Shows badge-location rows in three layouts chosen by the item's subtype, and can stagger them in
 * with fade animations before their content is filled in. getItemViewType returns a layout id,
 * getViewBinding turns that id back into the matching binding, and bind then casts the holder's
 * binding according to the item type. Each running animation is recorded against its row's root
 * view in pendingAnimators, and bind cancels the previous one first. Completed and location rows
 * get their texts from the animator's start listener, or right away when animate is false.
 */
package com.weldavik.app.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.drawable
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.setImage
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemBadgeLocationBinding
import com.weldavik.app.databinding.ItemBadgeLocationCompleteBinding
import com.weldavik.app.databinding.ItemBadgeLocationProgressBinding
import com.weldavik.app.model.view.BadgeLocationItem
import com.weldavik.app.widget.base.observable.clicks

/** The row bindings' views under the names this adapter gives them. */
private val ItemBadgeLocationBinding.headlineTextView get() = labelText
private val ItemBadgeLocationBinding.bodyTextView get() = valueText
private val ItemBadgeLocationBinding.cardLayout get() = badgeCard
private val ItemBadgeLocationBinding.iconImageView get() = iconImage
private val ItemBadgeLocationCompleteBinding.headlineTextView get() = titleText
private val ItemBadgeLocationCompleteBinding.bodyTextView get() = subtitleText
private val ItemBadgeLocationCompleteBinding.viewRewardButton get() = actionButton

/**
 * adapterCallback is optional; without one, taps on the reward button do nothing.
 */
class BadgesLocationAdapter(
    private val adapterCallback: AdapterCallback? = null
) : BaseListAdapter<BadgeLocationItem>(arrayListOf()) {

    /**
     * Read on every bind, so changing it affects only rows bound afterwards.
     */
    var animate: Boolean = true

    /**
     * Keyed by the row's root view rather than by position, because the root is what gets reused
     * for other items. An entry stays here until that same root is bound again, even after its
     * animation has ended.
     */
    private val pendingAnimators = HashMap<View, Animator>()

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        // The layout ids returned by getItemViewType double as view types; any other value falls
        // back to the plain location layout.
        val viewBinding = when (viewType) {
            R.layout.item_badge_location_complete -> ItemBadgeLocationCompleteBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            R.layout.item_badge_location_progress -> ItemBadgeLocationProgressBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            else -> ItemBadgeLocationBinding.inflate(layoutInflater, parent, false)
        }
        return viewBinding
    }

    override fun getItemViewType(position: Int): Int {
        // Progress and completed items get their own layouts; every other subtype gets the plain
        // location row, which bind casts to ItemBadgeLocationBinding.
        return when (val item = getItem(position)) {
            is BadgeLocationItem.ProgressItem -> R.layout.item_badge_location_progress
            is BadgeLocationItem.CompletedItem -> R.layout.item_badge_location_complete
            else -> R.layout.item_badge_location
        }
    }

    override fun bind(holder: ViewHolder, item: BadgeLocationItem, position: Int) {
        val context = holder.itemView.context
        // Must run before a new animator is stored. Otherwise the old animator could still fire
        // its start listener and bind the previous item's data into this row.
        cancelPending(holder.binding.root)
        when (item) {
            is BadgeLocationItem.ProgressItem -> {
                // Progress rows get no item data here; they only fade in, and with animate off
                // nothing happens beyond the cancel above.
                if (animate) {
                    val animator = animate(holder.binding.root, position)
                    pendingAnimators[holder.binding.root] = animator
                    animator.start()
                }
            }
            is BadgeLocationItem.CompletedItem -> {
                if (animate) {
                    val animator = animate(holder.binding.root, position)
                    // Binding is deferred to the fade's start listener, so the texts and reward
                    // button are set only once the animator begins. If the row is rebound first,
                    // cancelPending strips this listener.
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {
                            item.bind(holder, position)
                        }
                    })
                    pendingAnimators[holder.binding.root] = animator
                    animator.start()
                } else {
                    item.bind(holder, position)
                }
            }
            is BadgeLocationItem.LocationItem -> {
                val binding = holder.binding as ItemBadgeLocationBinding
                val iconImageView = binding.iconImageView
                // A reused row drops the check and the scale of the item it showed before.
                iconImageView.setImage(null)
                iconImageView.scaleX = 1f
                iconImageView.scaleY = 1f
                if (animate) {
                    // Runs the fade first. For a checked item it then plays a 300 ms bounce that
                    // shrinks the icon from full size to zero, followed by a 300 ms bounce that
                    // grows it back. The set's start listener fills in the texts.
                    val animator = AnimatorSet()
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {
                            item.bind(holder)
                        }
                    })
                    val list = arrayListOf<Animator>()
                    list.add(animate(binding.root, position))
                    if (item.checked) {
                        var checkAnimator = ValueAnimator.ofFloat(1f, 0f)
                        checkAnimator.duration = 300
                        checkAnimator.interpolator = BounceInterpolator()
                        checkAnimator.addUpdateListener {
                            iconImageView.scaleX = it.animatedValue as Float
                            iconImageView.scaleY = it.animatedValue as Float
                        }
                        list.add(checkAnimator)

                        checkAnimator = ValueAnimator.ofFloat(0f, 1f)
                        checkAnimator.duration = 300
                        checkAnimator.interpolator = BounceInterpolator()
                        checkAnimator.addUpdateListener {
                            iconImageView.scaleX = it.animatedValue as Float
                            iconImageView.scaleY = it.animatedValue as Float
                        }
                        checkAnimator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {}
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationStart(animation: Animator) {
                                // The check drawable is set when the grow step starts, while the
                                // icon is at scale 0, so the icon is swapped while hidden and then
                                // pops back in.
                                iconImageView.setImage(context.drawable(R.drawable.icon_check))
                            }
                        })
                        list.add(checkAnimator)
                    }
                    animator.playSequentially(list)
                    pendingAnimators[holder.binding.root] = animator
                    animator.start()
                } else {
                    // Reaches the same end state at once: the texts are bound and a checked item
                    // shows the check at the full scale reset above.
                    item.bind(holder)
                    if (item.checked) {
                        iconImageView.setImage(context.drawable(R.drawable.icon_check))
                    }
                }
            }
        }
    }

    /**
     * Does nothing for a view with no recorded animator. Listeners are removed before cancel so
     * that cancelling cannot reach the start listeners that bind item data. Alpha goes back to 1
     * because the cancelled fade may have left the view partly transparent.
     */
    private fun cancelPending(view: View) {
        val animator = pendingAnimators.remove(view) ?: return
        animator.removeAllListeners()
        animator.cancel()
        view.alpha = 1f
    }

    // Fades the view in, delayed according to its position in the list
    private fun animate(view: View, position: Int): Animator {
        // Alpha drops to 0 at once, so the row stays hidden during the start delay.
        view.alpha = 0f
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 1000
        // The delay grows by 200 ms per position with no cap. Position 3 waits 600 ms and position
        // 20 waits 4000 ms, each followed by a 1000 ms fade from 0 to 1.
        animator.startDelay = 200L * position
        animator.addUpdateListener {
            view.alpha = it.animatedValue as Float
        }
        return animator
    }

    /**
     * Each branch sets visibility both ways. A reused row therefore never keeps the previous
     * item's hidden body or reward button.
     */
    private fun BadgeLocationItem.CompletedItem.bind(holder: ViewHolder, position: Int) {
        val binding = holder.binding as ItemBadgeLocationCompleteBinding
        binding.headlineTextView.text = headline
        val bodyTextView = binding.bodyTextView
        if (body.isNotEmpty()) {
            bodyTextView.visible()
            bodyTextView.text = body
        } else {
            bodyTextView.gone()
        }
        val viewRewardButton = binding.viewRewardButton
        if (hasReward) {
            viewRewardButton.visible()
            // A tap is forwarded to adapterCallback only if one was given.
            viewRewardButton.clicks().subscribe {
                adapterCallback?.onRewardClick()
            }
        } else {
            viewRewardButton.gone()
        }
    }

    /**
     * Puts location in the headline and name in the body; a tap on the card calls the item's
     * onSelect, if it is set.
     */
    private fun BadgeLocationItem.LocationItem.bind(holder: ViewHolder) {
        val binding = holder.binding as ItemBadgeLocationBinding
        binding.headlineTextView.text = location
        binding.bodyTextView.text = name
        binding.cardLayout.clicks().subscribe {
            this.onSelect?.invoke()
        }
    }

    /**
     * Lets the host react to the reward button on completed rows.
     */
    interface AdapterCallback {
        fun onRewardClick()
    }
}
