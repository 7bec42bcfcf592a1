/*
 * Renders a badge's detail page: a banner with login prompt, reward and progress sections, plus
 * headline, body, footer and an info list. It overrides the show hooks of BaseBadgeDetailFragment,
 * which supplies badgeViewModel. Visibility follows login state and badge.inProgress: a logged-in
 * user sees either the reward or the progress section, and a guest sees only the login prompt.
 * onVisible hides all three sections first. The badge observer rebinds the app bar and quota label
 * on every emission.
 */
package com.weldavik.app.view.badges

import android.os.Handler
import android.os.Looper
import android.transition.ChangeBounds
import app.ui.components.MenuAction
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.manager.base.IUserManager
import org.koin.android.ext.android.inject
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentBadgeDetailBinding
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.view.badges.base.BaseBadgeDetailFragment
import extensions.backClicks
import extensions.rightClicks
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.model.enums.badges.BadgeTierType
import com.weldavik.app.model.enums.badges.BadgeRewardType
import app.ui.progress.InputType
import com.weldavik.app.adapter.InfoListAdapter
import extensions.setup

class BadgeDetailFragment : BaseBadgeDetailFragment<FragmentBadgeDetailBinding>() {

    private val userManager: IUserManager by inject()
    private val infoAdapter by lazy { InfoListAdapter() }

    override fun onViewsReady() {
        val banner = binding.bannerBinding
        // Makes the banner card itself inert, so only the buttons inside it respond to taps.
        banner.rootView.setCardClickable(false)
        val loginRequired = banner.loginRequiredBinding
        loginRequired.registerButton.clicks().subscribe { openRegister() }
        loginRequired.loginButton.clicks().subscribe { openLogin() }
        binding.recyclerView.setup(infoAdapter)
        // Any scroll below the top counts as collapsed: scrollY 0 gives false, and 1 or more gives
        // true.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ -> badgeViewModel.headerCollapsed.value = scrollY > 0 }
    }

    /**
     * Starts with every banner section hidden; showBadge reveals whichever one applies.
     */
    override fun onVisible() {
        binding.bannerBinding.apply {
            loginRequiredBinding.root.gone()
            progressBinding.root.gone()
            rewardedBinding.root.gone()
        }
    }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        badgeViewModel.badge.observe(viewLifecycleOwner) { bindBadge(it) }
    }

    override fun showBadge(badge: Badge) {
        // login prompt
        val loginRequired = binding.bannerBinding.loginRequiredBinding.root
        if (!userManager.isUserLoggedIn()) {
            loginRequired.visible()
            // Only guests get the loading dialog dismissed here; for a logged-in user this method
            // leaves the dialog alone.
            hideLoading()
        } else {
            loginRequired.gone()
        }
        // rewarded
        val rewarded = binding.bannerBinding.rewardedBinding
        // The reward section needs a logged-in user and a finished badge; it is the opposite case
        // from the progress block below.
        if (userManager.isUserLoggedIn() && !badge.inProgress) {
            rewarded.root.visible()
            rewarded.titleText.text = getStatusText(badge)
            val rewardText = rewarded.pointsText
            // An empty reward text hides the points line instead of leaving a blank view.
            if (getRewardText(badge).isNotEmpty()) {
                rewardText.visible()
                rewardText.text = getRewardText(badge)
            } else {
                rewardText.gone()
            }
            // After rewarding, the button depends on hasGift; before that, on hasReward. For
            // example, isRewarded true with hasGift false hides it even if hasReward is true.
            val canRedeem = if (badge.isRewarded) badge.hasGift else badge.hasReward
            val redeemButton = rewarded.claimButton
            if (canRedeem) {
                redeemButton.visible()
                redeemButton.clicks().subscribe { redeem(badge) }
            } else {
                redeemButton.gone()
            }
        } else {
            rewarded.root.gone()
        }
        // progress
        val progress = binding.bannerBinding.progressBinding
        if (userManager.isUserLoggedIn() && badge.inProgress) {
            progress.root.visible()
            // Missing values count as zero, so current null with target 10 animates 0 of 10.
            val current = badge.current ?: 0
            val target = badge.target ?: 0
            val progressView = progress.progressView
            progressView.animateProgress(current, target)
            // AMOUNT maps to currency and REFERRAL to friend; every other tier, LOCATION included,
            // uses plain numbers. The result is passed to update below.
            val inputType = when (badge.tierType) {
                BadgeTierType.AMOUNT -> InputType.CURRENCY
                BadgeTierType.REFERRAL -> InputType.FRIEND
                else -> InputType.NUMBER
            }
            // Only amount, referral and location tiers get a unit label; the rest leave it blank.
            progress.countText.text = when (badge.tierType) {
                BadgeTierType.AMOUNT -> getLocalizedString(R.string.badge_progress_unit_amount)
                BadgeTierType.REFERRAL -> getLocalizedString(R.string.badge_progress_unit_referral)
                BadgeTierType.LOCATION -> getLocalizedString(R.string.badge_progress_unit_location)
                else -> ""
            }
            val giftButton = progress.actionButton
            // The gift shortcut needs both a GIFT reward type and a non-null rewardId; either one
            // alone hides it.
            if (badge.rewardType == BadgeRewardType.GIFT && badge.rewardId != null) {
                giftButton.visible()
                giftButton.clicks().subscribe { openReward(badge) }
            } else {
                giftButton.gone()
            }
            // Reconfigures the view with the target and input type, which is why the progress is
            // animated again afterwards.
            progressView.update(badge.target ?: 0, inputType, "")
            // refresh the progress once the view has been laid out
            Handler(Looper.getMainLooper()).postDelayed({
                progressView.animateProgress(badge.current ?: 0, badge.target ?: 0)
            }, 300L)
        } else {
            progress.root.gone()
        }
        // Rebuilds the info list from the badge each time showBadge runs.
        infoAdapter.replaceAll(infoItems(badge))
        // Sets ChangeBounds as the activity's shared-element enter transition.
        requireActivity().window.sharedElementEnterTransition = ChangeBounds()
    }

    override fun showSubtitle(subtitle: String?, isVisible: Boolean) {
        val subtitleText = binding.subtitleText
        if (isVisible) {
            subtitleText.visible()
            subtitleText.text = subtitle
        } else {
            subtitleText.gone()
        }
    }

    fun bindBadge(badge: Badge) {
        binding.appBar.apply {
            setFullScreen(true)
            // The activities menu shows only for logged-in users; the right-click stream below is
            // subscribed in either case.
            rightButtonType =
                if (userManager.isUserLoggedIn()) MenuAction.ACTIVITIES else MenuAction.NONE

            backClicks().subscribe { navigateUp() }
            rightClicks().subscribe { openActivities() }
        }
        val quotaText = binding.bannerBinding.progressBinding.titleText
        // Joins the localized label and the quota with no separator. showRemainQuota writes to the
        // same view, so whichever runs last wins.
        if (badge.remainQuotaString != null) {
            quotaText.visible()
            quotaText.text = getLocalizedString(R.string.badge_progress_quota_label) + badge.remainQuotaString
        } else {
            quotaText.gone()
        }
    }

    override fun showImage(url: String?) {
        binding.bannerBinding.badgeImage.imageByUrl(url)
        // Resumes the activity's postponed enter transition once the image load has been
        // requested.
        requireActivity().startPostponedEnterTransition()
    }

    override fun showFooter(text: String?, isVisible: Boolean) {
        // The text is set even when hidden, so a later visible() shows the latest value.
        binding.footerText.text = text
        if (isVisible) binding.footerText.visible() else binding.footerText.gone()
    }

    override fun showRemainQuota(display: String, isVisible: Boolean) {
        val quotaText = binding.bannerBinding.progressBinding.titleText
        if (isVisible) {
            quotaText.visible()
            quotaText.text = display
        } else {
            quotaText.gone()
        }
    }

    override fun showBody(body: String?, isVisible: Boolean) {
        val bodyText = binding.descriptionText
        if (isVisible) {
            bodyText.visible()
            bodyText.text = body
        } else {
            bodyText.gone()
        }
    }

    override fun showHeadline(headline: String?, isVisible: Boolean) {
        val headlineText = binding.titleText
        if (isVisible) {
            headlineText.visible()
            headlineText.text = headline
        } else {
            headlineText.gone()
        }
    }

    /**
     * Not an override; a null title becomes an empty string.
     */
    fun showTitle(title: String?) {
        binding.appBar.title = title.orEmpty()
    }

    override fun hideLoading() {
        parentActivity.hideLoadingDialog()
    }
}
