/*
 * Renders a badge's location list with three row kinds, choosing the layout from the item class.
 * DividerItem rows get the progress layout, SettingItem rows get the completion layout, and every
 * other item gets the location layout. Rows fade in with a delay that grows with position.
 * SettingItem and ActionItem rows are filled in and given click handlers only when their animation
 * ends, unless animationsEnabled is false, in which case they bind at once. runningAnimators ties
 * each holder to its pending animation, so a rebind cancels it and a stale end callback does
 * nothing.
 */
package app.ui.adapters

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.adapter.BindingViewHolder
import app.ads.state.ActionItem
import app.ads.state.DividerItem
import app.ads.state.ListItem
import app.ads.state.SettingItem
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemBadgeLocationBinding
import com.weldavik.app.databinding.ItemBadgeLocationCompleteBinding
import com.weldavik.app.databinding.ItemBadgeLocationProgressBinding
import com.weldavik.app.view.badges.BadgeLocationDetailFragment
import com.tormera.ui_utils.extension.invisible
import com.tormera.ui_utils.extension.visible
import tasks.Checks
import observers.ErrorHandlingConsumer
import com.weldavik.app.widget.base.observable.clicks

class LocationBadgeAdapter(
    fragment: BadgeLocationDetailFragment,
) : BaseBindingAdapter<ListItem>(ArrayList()) {
    /**
     * Stored as a BadgeLocationListener; completion-button clicks call onCompleteClicked on it.
     */
    val fragment: BadgeLocationListener = fragment

    companion object {
        /**
         * Alpha is set to 0 when the animator is created, not when it starts, so the view stays
         * hidden during the delay. Each position waits 200 ms longer: index 3 starts after 600 ms
         * and is fully shown at 1600 ms.
         */
        fun createFadeInAnimator(index: Int, target: View): ValueAnimator {
            target.alpha = 0f

            return ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 1000
                startDelay = index * 200L
                addUpdateListener { animator -> target.alpha = animator.animatedValue as Float }
            }
        }
        /**
         * Fills the subtitle and label and routes card clicks to the item's action. A null action
         * makes the click do nothing.
         */
        fun bindLocationBadge(item: ActionItem, holder: BindingViewHolder) {
            with(holder.binding as ItemBadgeLocationBinding) {
                valueText.text = item.subtitle
                labelText.text = item.label

                cardLayout.clicks()
                    .subscribe(
                        ErrorHandlingConsumer({ item.action?.invoke() }, Checks.sharedCounter),
                    )
            }
        }
    }

    /**
     * When false, every row binds immediately and no fade, bounce or icon swap runs.
     */
    var animationsEnabled = true

    /**
     * Holds at most one animator per holder. An entry is removed on rebind or when its own
     * animator ends.
     */
    private val runningAnimators = mutableMapOf<BindingViewHolder, Animator>()

    /**
     * Layout resource ids serve as the view type numbers, and createBinding matches on the same
     * ids.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is DividerItem -> R.layout.item_badge_location_progress
            is SettingItem -> R.layout.item_badge_location_complete
            else -> R.layout.item_badge_location
        }
    }

    override fun bindView(
        holder: BindingViewHolder,
        item: ListItem,
        position: Int,
    ) {
        val context = holder.itemView.context
        // Removing before cancelling matters. Animator.cancel also fires end listeners, and with
        // the entry already gone their identity check fails, so the old item is not bound into the
        // reused row.
        runningAnimators.remove(holder)?.cancel()

        when (item) {
            is DividerItem -> {
                // The divider fade is not stored in runningAnimators, so a rebind does not cancel
                // it, and nothing is bound when it ends.
                if (animationsEnabled) {
                    createFadeInAnimator(position, holder.binding.root).start()
                }
            }

            is SettingItem -> {
                if (animationsEnabled) {
                    val animator: Animator = createFadeInAnimator(position, holder.binding.root)
                    runningAnimators[holder] = animator
                    animator.addListener(
                        onEnd = {
                            if (runningAnimators.remove(holder) === animator) {
                                bindCompleteBadge(item, holder)
                            }
                        },
                    )
                    animator.start()
                } else {
                    bindCompleteBadge(item, holder)
                }
            }

            is ActionItem -> {
                with(holder.binding as ItemBadgeLocationBinding) {
                    val animationTransformable = iconImageView
                    // A reused row may still hold another badge's earned icon, tint or bounce scale.
                    iconImageView.setImageDrawable(null)
                    iconImageView.setImageTintList(null)
                    iconImageView.scaleX = 1f
                    iconImageView.scaleY = 1f

                    if (animationsEnabled) {
                        AnimatorSet().apply {
                            // Registered before start, so a later bindView on this holder can
                            // cancel the set.
                            runningAnimators[holder] = this
                            addListener(
                                onEnd = {
                                    if (runningAnimators.remove(holder) === it) {
                                        bindLocationBadge(item, holder)
                                    }
                                },
                            )

                            // The animators play one after another. First comes the delayed fade.
                            // For enabled items, a 300 ms bounce shrinks the icon to 0, then a 300
                            // ms bounce grows it back, and the icon switches to the tinted earned
                            // icon as the growth begins. An enabled row at index 0 therefore binds
                            // after about 1600 ms.
                            val animators = mutableListOf<Animator>()
                            animators += createFadeInAnimator(
                                position,
                                root,
                            )
                            // Enabled badges bounce and swap to the earned icon
                            if (item.enabled) {
                                animators += ValueAnimator.ofFloat(1f, 0f).apply {
                                    duration = 300
                                    interpolator = BounceInterpolator()
                                    addUpdateListener { animator ->
                                        animationTransformable.scaleX =
                                            animator.animatedValue as Float
                                        animationTransformable.scaleY =
                                            animator.animatedValue as Float
                                    }
                                }
                                animators += ValueAnimator.ofFloat(0f, 1f).apply {
                                    duration = 300
                                    interpolator = BounceInterpolator()
                                    addUpdateListener { animator ->
                                        animationTransformable.scaleX =
                                            animator.animatedValue as Float
                                        animationTransformable.scaleY =
                                            animator.animatedValue as Float
                                    }

                                    addListener(
                                        onStart = {
                                            animationTransformable.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_badge))
                                            animationTransformable.setImageTintList(ContextCompat.getColorStateList(context,R.color.text_navbar_selected))
                                        },
                                    )
                                }
                            }

                            playSequentially(animators)
                        }.start()
                    } else {
                        // Without animation, the row binds first, and an enabled item gets the
                        // earned icon without a tint.
                        bindLocationBadge(item, holder)

                        if (item.enabled) {
                            iconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_badge))
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup,
    ): ViewBinding {
        return when (viewType) {
            R.layout.item_badge_location_complete -> ItemBadgeLocationCompleteBinding.inflate(
                inflater,
                parent,
                false,
            )

            R.layout.item_badge_location_progress -> ItemBadgeLocationProgressBinding.inflate(
                inflater,
                parent,
                false,
            )

            else -> {
                ItemBadgeLocationBinding.inflate(inflater, parent, false)
            }
        }
    }

    /**
     * The title is hidden, but keeps its space, when value is empty. The action button is shown,
     * and forwards clicks to the fragment, only for enabled items.
     */
    fun bindCompleteBadge(
        item: SettingItem,
        holder: BindingViewHolder,
    ) {
        with(holder.binding as ItemBadgeLocationCompleteBinding) {
            val hasTitle = item.value.isNotEmpty()
            subtitleText.text = item.label
            if (hasTitle) {
                titleText.visible()
                titleText.text = item.value
            } else {
                titleText.invisible()
            }

            if (item.enabled) {
                actionButton.run {
                    visible()
                    clicks()
                        .subscribe(
                            ErrorHandlingConsumer({ this@LocationBadgeAdapter.fragment.onCompleteClicked() }, Checks.sharedCounter),
                        )
                }
            } else {
                actionButton.invisible()
            }
        }
    }
}
