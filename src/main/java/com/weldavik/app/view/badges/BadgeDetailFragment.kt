package com.weldavik.app.view.badges

import adapters.BadgeDetailAdapter
import android.os.Handler
import android.os.Looper
import android.transition.ChangeBounds
import app.ui.components.MenuAction
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.scrollChangeEvents
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentBadgeDetailBinding
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.view.badges.base.BaseBadgeDetailFragment
import extensions.backClicks
import com.weldavik.app.widget.base.AppBar.Companion.rightButtonClicks
import com.tormera.ui_utils.extension.gone
import extensions.setup
import com.tormera.ui_utils.extension.visible
import images.loadImage
import app.rewards.BadgeCategory
import types.RewardType
import app.ui.progress.InputType

class BadgeDetailFragment : BaseBadgeDetailFragment<FragmentBadgeDetailBinding>() {

    private val adapter: BadgeDetailAdapter by lazy { BadgeDetailAdapter() }

    override fun onViewsReady() {
        val banner = binding.banner
        banner.root.binding.content.isClickable = false
        val loginRequired = banner.loginRequired
        loginRequired.registerButton.clicks().subscribe { openRegister() }
        loginRequired.loginButton.clicks().subscribe { openLogin() }
        binding.scrollView.scrollChangeEvents().subscribe { event -> onScrolled(event.scrollY) }
        binding.recyclerView.setup(adapter, dividerRes = 2131230929, showDivider = true)
    }

    /**
     * Resets the banner to loading, with all three states hidden, until showBadge picks one.
     */
    override fun onVisible() {
        binding.banner.apply {
            loginRequired.root.gone()
            progress.root.gone()
            rewarded.root.gone()
            loadingIndicator.visible()
        }
    }

    override fun onAfterViewsReady() {
        super.onAfterViewsReady()
        viewModel.showError.observe(viewLifecycleOwner) { message ->
            message.showDialog(this, message = getString(R.string.login_first_dialog_content))
        }
    }

    /**
     * Sections follow login and progress. Logged out shows only the login prompt. Logged in and
     * finished shows rewarded. Logged in and in progress shows progress. Only the logged-out
     * branch hides the loading indicator here.
     */
    override fun showBadge(badge: Badge) {
        // login prompt
        val loginRequired = binding.banner.loginRequired.root
        if (!activationManager.isAuthenticated()) {
            loginRequired.visible()
            hideLoading()
        } else {
            loginRequired.gone()
        }
        // rewarded
        val rewarded = binding.banner.rewarded
        if (activationManager.isAuthenticated() && !badge.inProgress) {
            rewarded.root.visible()
            rewarded.statusText.text = getStatusText(badge)
            val rewardText = rewarded.rewardText
            // A null isLoggedIn value hides the reward text, the same as true. It shows only when
            // the content is exactly false and the text is not empty.
            if (getRewardText(badge).isNotEmpty() && viewModel.isLoggedIn.value?.content == false) {
                rewardText.visible()
                rewardText.text = getRewardText(badge)
            } else {
                rewardText.gone()
            }
            // A rewarded badge is redeemable when it has a gift. Any other badge is redeemable
            // when it has a reward.
            val canRedeem = if (badge.isRewarded) badge.hasGift else badge.hasReward
            val redeemButton = rewarded.redeemButton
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
        val progress = binding.banner.progress
        if (activationManager.isAuthenticated() && badge.inProgress) {
            progress.root.visible()
            // A null current or target counts as 0.
            val current = badge.current ?: 0
            val target = badge.target ?: 0
            val progressView = progress.progressView
            progressView.setProgress(current, target)
            // Spending uses currency input, referral uses friend input, and every other category
            // uses number input.
            val inputType = when (badge.tierType) {
                BadgeCategory.SPENDING -> InputType.CURRENCY
                BadgeCategory.REFERRAL -> InputType.FRIEND
                else -> InputType.NUMBER
            }
            // Only spending, referral and location get a unit label. Other categories show an
            // empty text.
            progress.unitText.text = when (badge.tierType) {
                BadgeCategory.SPENDING -> getLocalizedString(2132017656)
                BadgeCategory.REFERRAL -> getLocalizedString(2132017657)
                BadgeCategory.LOCATION -> getLocalizedString(2132017648)
                else -> ""
            }
            val giftButton = progress.giftButton
            // The button needs both a GIFT reward type and a non-null rewardId.
            if (badge.rewardType == RewardType.GIFT && badge.rewardId != null) {
                giftButton.visible()
                giftButton.clicks().subscribe { openReward(badge) }
            } else {
                giftButton.gone()
            }
            // setProgress runs once before configure and again 300 ms later on the main looper.
            // The last values are therefore applied after configure.
            progressView.configure(badge.target ?: 0, inputType, "")
            // refresh the progress once the view has been laid out
            Handler(Looper.getMainLooper()).postDelayed({
                progressView.setProgress(badge.current ?: 0, badge.target ?: 0)
            }, 300L)
        } else {
            progress.root.gone()
        }
        // showImage starts the postponed enter transition once the banner image has loaded.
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

    override fun bindBadge(badge: Badge) {
        super.bindBadge(badge)
        binding.appBar.apply {
            setFullScreen(true)
            // The activities action appears only for logged-in users. The click stream is still
            // subscribed either way.
            setRightButtonType(
                if (activationManager.isAuthenticated()) MenuAction.ACTIVITIES else MenuAction.NONE
            )
            backClicks().subscribe { navigateUp() }
            rightButtonClicks().subscribe { openActivities() }
        }
        val quotaText = binding.banner.progress.quotaText
        if (badge.remainQuotaString != null) {
            quotaText.visible()
            // The localized prefix and the quota string are joined with no separator.
            // showRemainQuota can overwrite this text later.
            quotaText.text = getLocalizedString(2132017658) + badge.remainQuotaString
        } else {
            quotaText.gone()
        }
    }

    override fun showImage(url: String?) {
        binding.banner.imageView.loadImage(url, onLoaded = {
            requireActivity().startPostponedEnterTransition()
        })
    }

    override fun showRelatedItems(badge: Badge, items: ArrayList<*>) {
        // toList copies the items, so later changes to the caller's ArrayList do not reach the
        // submitted list.
        adapter.submitList(items.toList())
    }

    override fun showRemainQuota(display: String, isVisible: Boolean) {
        val quotaText = binding.banner.progress.quotaText
        if (isVisible) {
            quotaText.visible()
            quotaText.text = display
        } else {
            quotaText.gone()
        }
    }

    override fun showBody(body: String?, isVisible: Boolean) {
        val bodyText = binding.bodyText
        if (isVisible) {
            bodyText.visible()
            bodyText.text = body
        } else {
            bodyText.gone()
        }
    }

    override fun showHeadline(headline: String?, isVisible: Boolean) {
        val headlineText = binding.headlineText
        if (isVisible) {
            headlineText.visible()
            headlineText.text = headline
        } else {
            headlineText.gone()
        }
    }

    override fun showTitle(title: String?) {
        binding.titleText.text = title
    }

    override fun hideLoading() {
        binding.banner.loadingIndicator.gone()
    }
}
