package com.weldavik.app.view.badges.base

import android.content.Context
import android.os.Bundle
import android.transition.ChangeBounds
import app.badges.BadgeDetailListener
import app.badges2.CouponListViewModel
import app.dialog.formatMonthDay
import app.rewards.BadgeCategory
import app.rewards.BadgeRewardType
import app.rewards.BadgeStatus
import app.screen.TrackingName
import app.text.sanitize
import app.tracking.EventTracker
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.model.badges.Badge
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.viewbinding.ViewBinding

abstract class BaseBadgeDetailFragment<V : ViewBinding> :
    BaseFragment<V>() {

    final override val screenType = TrackingName.VIEW_BADGES_DETAIL
    final override val screenName = "BadgeDetailFragment"

    val viewModel by viewModel<CouponListViewModel>()
    val eventTracker by inject<EventTracker>()


    lateinit var fragmentCallback: BadgeDetailListener

    abstract fun showBadge(badge: Badge)
    abstract fun showRewards(badge: Badge, coupons: ArrayList<*>)

    abstract fun showHeadline(text: String)
    abstract fun showImage(url: String)
    abstract fun showBody(text: String, hasHeader: Boolean)
    abstract fun showEarnPeriod(text: String, visible: Boolean)
    abstract fun showSalesPeriod(text: String, visible: Boolean)
    abstract fun showRemainQuota(text: String, visible: Boolean)

    /**
     * The host activity must implement BadgeDetailListener; any other host fails here at attach
     * time with a ClassCastException, before any view is created.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            fragmentCallback = (context as BadgeDetailListener)
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subclasses cannot override this, so every badge detail screen animates its shared
        // element into place with ChangeBounds.
        requireActivity().window.apply {
            sharedElementEnterTransition = ChangeBounds()
        }
    }

    override fun onAfterViewsReady() {
        sharedViewModel.selectedBadge.observe(viewLifecycleOwner) {
            showBadge(it)
        }

        viewModel.badge.observe(viewLifecycleOwner) {
            bindHeaderData(it)
        }

        viewModel.rewards.observe(viewLifecycleOwner) {
            showRewards(it.first, it.second)
        }

        // A true value runs the visible hook and a false one runs the back hook, so loading start
        // and end reuse the fragment's own show and hide behaviour.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) onVisible() else onBack()
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.trackingEvent.observe(viewLifecycleOwner) {
            eventTracker.logEvent(it)
        }
    }

    open fun bindHeaderData(badge: Badge) {
        // A missing date becomes an empty string, which hides its period row below instead of
        // showing a half-filled range.
        val earnStartAt = badge.earnStartAt?.formatMonthDay(requireContext()) ?: ""
        val earnEndAt = badge.earnEndAt?.formatMonthDay(requireContext()) ?: ""
        val salesStartAt = badge.salesStartAt?.formatMonthDay(requireContext()) ?: ""
        val salesEndAt = badge.salesEndAt?.formatMonthDay(requireContext()) ?: ""

        showHeadline(badge.headline.sanitize())
        showImage(badge.image)
        // The body header is shown only while the badge is not yet rewarded.
        showBody(badge.body.sanitize(), !badge.isRewarded)
        showEarnPeriod(
            formatString(
                R.string.lh_badge_progress_bar_earn_period,
                earnStartAt,
                earnEndAt
            ),
            earnStartAt.isNotEmpty() && earnEndAt.isNotEmpty()
        )

        showSalesPeriod(
            formatString(
                R.string.lh_badge_progress_bar_sales_period,
                salesStartAt,
                salesEndAt
            ),
            salesStartAt.isNotEmpty() && salesEndAt.isNotEmpty()
        )

        // The quota row is shown only when remainQuotaString is non-null.
        showRemainQuota(
            formatString(R.string.lh_badge_progress_bar_quota) + badge.remainQuotaString,
            badge.remainQuotaString != null
        )
    }


    /**
     * Rewarded state wins over status. Rewarded LOCATION badges show the release text and other
     * rewarded badges show the done text. Unrewarded statuses not listed give an empty string.
     */
    fun getStatusText(badge: Badge) =
        if (badge.isRewarded)
            if (badge.tierType == BadgeCategory.LOCATION) formatString(R.string.lh_badge_status_reward_release)
            else formatString(R.string.lh_badge_status_reward_done)
        else when (badge.status) {
            BadgeStatus.EARN_ENDED -> formatString(R.string.lh_badge_status_challenge_end)
            BadgeStatus.REACH_MAX -> formatString(R.string.lh_badge_status_reward_done)
            BadgeStatus.OUT_OF_STOCK -> formatString(R.string.lh_badge_status_out_of_stock)
            else -> ""
        }

    /**
     * Rewarded badges show their completed content. Otherwise only REACH_MAX yields text, chosen
     * by reward type, and everything else gives an empty string.
     */
    fun getRewardText(badge: Badge) =
        if (badge.isRewarded) {
            badge.completedContent.sanitize()
        } else {
            if (badge.status == BadgeStatus.REACH_MAX) when (badge.rewardType) {
                BadgeRewardType.ADD_EARN_QUOTA -> formatString(R.string.lh_badge_status_reward_status_addquota)
                BadgeRewardType.REWARD -> formatString(R.string.lh_badge_status_reward_status_moving)
                else -> ""
            } else ""
        }
}
