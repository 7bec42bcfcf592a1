/*
 * Shows a grid of badges in a RecyclerView, with a placeholder row used as an empty-list message.
 * Items with id -1 get view type 1 and the placeholder binding, and all others get the badge item
 * binding. onBindViewHolder always goes through bindItem, which fills the placeholder itself and
 * passes badge rows to bindBadge. bindBadge sets the status or remaining-time label, the image,
 * the headline and the progress view, may slide a location indicator along the progress marker,
 * and wires row clicks back to the fragment through bindClickListeners.
 */
package app.ui.adapters

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.adapter.BindingViewHolder
import app.rewards.BadgeCategory
import app.rewards.BadgeStatus
import app.ui.progress.InputType
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPlaceholderBinding
import com.weldavik.app.databinding.ItemBadgeBinding
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.view.badges.AllBadgesListFragment
import com.weldavik.app.view.badges.base.BaseBadgesListFragment
import com.weldavik.app.widget.base.ShadowLayout
import com.tormera.ui_utils.extension.dp
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.invisible
import extensions.shadowClicks
import com.tormera.ui_utils.extension.visible
import tasks.Checks
import grid.setGridMargins
import images.setImageUrl
import locale.currentLocaleName
import margins.MarginSide
import margins.setMargins
import observers.ErrorHandlingConsumer
import crypto.AuthRepository
import com.weldavik.app.widget.base.observable.clicks
import java.time.Duration
import java.util.Date
import kotlin.math.max

/**
 * The repository is queried on every bind: the progress view is shown only when it reports
 * activation and the badge status is NORMAL.
 */
class BadgeListAdapter(
    val authRepository: AuthRepository,
    fragment: AllBadgesListFragment,
) : BaseBindingAdapter<Badge>(ArrayList()) {
    /**
     * The constructor takes an AllBadgesListFragment but keeps it under the base fragment type,
     * which is all that the click callbacks use.
     */
    val fragment: BaseBadgesListFragment = fragment

    companion object {
        /**
         * Both the shadow content layout and the row root forward clicks to onBadgeClicked with
         * the same item, position and adapter. Each subscription is wrapped in
         * ErrorHandlingConsumer with the shared Checks counter.
         */
        fun bindClickListeners(
            binding: ItemBadgeBinding,
            adapter: BadgeListAdapter,
            item: Badge,
            position: Int,
        ) {
            val shadowColor = ShadowLayout.DEFAULT_SHADOW_COLOR
            binding.contentLayout.shadowClicks()
                .subscribe(ErrorHandlingConsumer({ adapter.fragment.onBadgeClicked(item, position, adapter) }, Checks.sharedCounter))
            binding.root.clicks()
                .subscribe(ErrorHandlingConsumer({ adapter.fragment.onBadgeClicked(item, position, adapter) }, Checks.sharedCounter))
        }
    }

    /**
     * The id -1 sentinel marks the placeholder entry. createBinding must map the same numbers: 1
     * to the placeholder layout and anything else to the badge layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.id == -1) {
            1
        } else {
            2
        }
    }

    /**
     * Binding goes straight to bindItem, so the placeholder type is handled before any cast to
     * ItemBadgeBinding.
     */
    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
    ) {
        bindItem(holder, position)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup,
    ): ViewBinding {
        return when (viewType) {
            1 -> {
                FragmentPlaceholderBinding.inflate(inflater, parent, false)
            }
            else -> {
                ItemBadgeBinding.inflate(inflater, parent, false)
            }
        }
    }

    /**
     * Dispatches on the binding class rather than the view type. The placeholder reuses the
     * fragment placeholder layout, shows the no-badges image and message, and hides its body text
     * and button.
     */
    override fun bindItem(
        holder: BindingViewHolder,
        position: Int,
    ) {
        val context = holder.itemView.context
        when (val binding = holder.binding) {
            is FragmentPlaceholderBinding -> {
                binding.run {
                    badgeImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_no_badges))
                    secondaryText.text = context.getString(R.string.no_badges_message)
                    bodyTextView.gone()
                    continueButton.gone()
                }
            }
            else -> {
                bindBadge(holder, items[position], position)
            }
        }
    }

    /**
     * Forwards to bindBadge without the placeholder check. A holder reaching this path must carry
     * an ItemBadgeBinding, or the cast in bindBadge throws.
     */
    override fun bindView(
        holder: BindingViewHolder,
        item: Badge,
        position: Int,
    ) {
        bindBadge(holder, item, position)
    }

    fun bindBadge(
        holder: BindingViewHolder,
        item: Badge,
        position: Int,
    ) {
        val context = holder.itemView.context
        val binding = holder.binding as ItemBadgeBinding
        binding.run {
            // Whether a badge shows its status or remaining-time label
            val shouldDisplay = { badge: Badge ->
                badge.status != BadgeStatus.NORMAL || badge.earnEndAt != null
            }
            // setGridMargins gets the same predicate. Its Boolean result decides below whether a
            // badge without a label keeps the label's space (invisible) or collapses it (gone).
            val hasMargin = setGridMargins(root, position, shouldDisplay)

            if (shouldDisplay(item)) {
                dsTextView.visible()
                // A status label takes priority. NORMAL and any unlisted status map to empty text,
                // which takeUnless turns into null, so the remaining-time label is tried next. If
                // earnEndAt is also null, the text ends up null.
                dsTextView.text = when (item.status) {
                    BadgeStatus.DISABLED -> context.getString(R.string.badge_disabled)
                    BadgeStatus.COMPLETED, BadgeStatus.INACTIVE -> context.getString(R.string.badge_completed)
                    BadgeStatus.EXPIRED -> context.getString(R.string.badge_expired)
                    BadgeStatus.INSUFFICIENT_PREREQUISITES -> context.getString(R.string.badge_insufficient_prerequisites)
                    else -> ""
                }.takeUnless { it.isNullOrEmpty() }
                    ?: item.earnEndAt?.let { endAt ->
                        // Remaining time in hours, counted from whole minutes
                        val hoursRemaining = Duration.ofMillis(endAt.time - Date().time).seconds / 60 / 60.0
                        // Past a day, the count is the floor of the days plus one. For example, 50
                        // hours gives 2.08 days, floored to 2, so the label shows 3 days
                        // remaining.
                        if (hoursRemaining > 24.0) {
                            val days = (hoursRemaining / 24.0).toInt() + 1
                            if (days > 1) {
                                context.getString(
                                    R.string.plural_days_remaining,
                                    days.toString(),
                                )
                            } else {
                                context.getString(
                                    R.string.singular_day_remaining,
                                    days.toString(),
                                )
                            }
                        } else {
                            // Within a day, hours are truncated. 1.9 hours shows one hour. 0.5
                            // hours, or a deadline that has already passed (a negative value),
                            // falls through to the limited-time text.
                            val hours = hoursRemaining.toInt()
                            when {
                                hours > 1 -> context.getString(
                                    R.string.plural_hours_remaining,
                                    hours.toString(),
                                )

                                hours == 1 -> context.getString(
                                    R.string.singular_hour_remaining,
                                    hours.toString(),
                                )

                                else -> context.getString(R.string.limited_time)
                            }
                        }
                    }
            } else {
                if (hasMargin) {
                    dsTextView.invisible()
                } else {
                    dsTextView.gone()
                }
            }

            // The indicator is hidden on every bind and is shown again only by the location
            // animation's start callback.
            locationIndicator.gone()
            imageView.setImageUrl(item.image)
            textView.text = item.headline.currentLocaleName()

            val showProgress = authRepository.isActivated() && item.status == BadgeStatus.NORMAL

            if (showProgress) {
                progressView.visible()
                // A missing target is passed as 0.
                progressView.update(
                    target = item.target ?: 0,
                    type = InputType.NONE,
                    suffix = "",
                )
                progressView.animateProgress(item.progress, 100)

                if (item.tierType == BadgeCategory.LOCATION) {
                    val outRect = Rect()
                    // The marker gets a 4 dp top margin before its bounds and width are read.
                    progressView.binding.marker
                        .setMargins(
                            dp(4),
                            marginType = MarginSide.MARGIN_TOP,
                        )
                    progressView.binding.marker.getGlobalVisibleRect(outRect)
                    val markerWidth = progressView.binding.marker.width
                    // The final x is the progress fraction of the marker width, offset by the
                    // marker's left edge minus half the indicator width. For example, progress 50,
                    // width 200, left 40 and indicator width 20 give 100 + 30 = 130. The max call
                    // below keeps the result from going left of the marker's edge.
                    val progressWidth =
                        item.progress / 100f * markerWidth + (outRect.left - locationIndicator.width / 2f)
                    val xFinalPosition = max(outRect.left.toFloat(), progressWidth)
                    val xStartPosition = outRect.left.toFloat()

                    // Slides the location indicator to the current progress once the marker is laid out
                    if (xStartPosition != 0f) {
                        // Translation and fade run together for 500 ms. The start callback places
                        // the indicator at the marker's left edge and makes it visible, so the
                        // first frame starts there.
                        val animation = AnimatorSet()
                        animation.apply {
                            duration = 500
                        }

                        val translateX = ValueAnimator.ofFloat(xStartPosition, xFinalPosition).apply {
                            addUpdateListener {
                                locationIndicator.x = it.animatedValue as Float
                            }
                        }
                        val showImage = ValueAnimator.ofFloat(0f, 1f).apply {
                            addUpdateListener {
                                locationIndicator.alpha = it.animatedValue as Float
                            }
                        }

                        animation.playTogether(translateX, showImage)
                        animation.doOnStart {
                            locationIndicator.x = xStartPosition
                            locationIndicator.visible()
                        }
                        animation.doOnEnd {
                            // The holder may be rebound to another row during the 500 ms. Clicks
                            // are wired at the end only when the holder still sits at the bound
                            // position.
                            if (holder.adapterPosition == position) {
                                bindClickListeners(binding, this@BadgeListAdapter, item, position)
                            }
                        }
                        animation.start()
                    } else {
                        // With a left edge of 0, the animation is skipped and clicks are wired at
                        // once.
                        bindClickListeners(binding, this@BadgeListAdapter, item, position)
                    }
                    // This return ends bindBadge early for location badges, so the click wiring
                    // after this block does not run for them.
                    return
                }

                bindClickListeners(binding, this@BadgeListAdapter, item, position)
            } else {
                // Rows without progress keep the progress view's space by making it invisible
                // rather than gone.
                progressView.invisible()
            }

            bindClickListeners(binding, this@BadgeListAdapter, item, position)
        }
    }
}
