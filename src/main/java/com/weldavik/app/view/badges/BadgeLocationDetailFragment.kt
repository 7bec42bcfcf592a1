package com.weldavik.app.view.badges

import app.adapter.BaseBindingAdapter
import app.ui.adapters.LocationBadgeAdapter
import android.animation.ValueAnimator
import appbar.RightButtonType
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentBadgeDetailLocationBinding
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.view.badges.base.BaseBadgeDetailFragment
import extensions.backClicks
import extensions.dimension
import com.tormera.ui_utils.extension.hideView
import extensions.rightClicks
import extensions.setupRecycler
import com.tormera.ui_utils.extension.showView
import images.loadImage
import app.ads.state.ActionItem
import app.ads.state.DividerItem
import app.ads.state.ListItem
import app.ads.state.SettingItem
import locale.currentLocaleName
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.min

class BadgeLocationDetailFragment
	: BaseBadgeDetailFragment<FragmentBadgeDetailLocationBinding>(),
	  LocationBadgeAdapter.Listener
{
	private val infoAdapter by lazy { BaseBindingAdapter() }
	private val locationAdapter by lazy { LocationBadgeAdapter(this) }

	override fun onViewsReady() {
		with(binding) {
			appBar.isFullScreen = true
			appBar.rightButtonType = when {
				userSession.isLoggedIn() -> RightButtonType.ACTIVITIES
				else -> RightButtonType.NONE
			}

			appBar.backClicks().subscribe { requireActivity().onBackPressed() }
			appBar.rightClicks().subscribe { openActivities() }

			if (userSession.isLoggedIn()) backgroundView.showView() else backgroundView.hideView()

			infoRecyclerView.setupRecycler(
				adapter = infoAdapter,
				divider = if (userSession.isLoggedIn()) 2131230930 else 2131230929,
				hasClearView = true)

			locationRecyclerView.setupRecycler(adapter = locationAdapter, divider = 2131230931, hasClearView = false)

			loginRequired.registerButton.clicks().subscribe { openRegister() }
			loginRequired.loginButton.clicks().subscribe { openLogin() }

			val toolbarHeight = requireContext().dimension(R.dimen.app_bar_height)

			// fades the background in while the header scrolls away
			appBarLayout.addOffsetListener { verticalOffset ->
				if (userSession.isLoggedIn()) {
					// Alpha is the scrolled distance over the toolbar height, capped at 1; with a
					// height of 56 an offset of -28 gives 0.5 and -100 gives 1.
					backgroundView.alpha = min(toolbarHeight, abs(verticalOffset).toFloat()) / toolbarHeight
				}
			}
		}
	}

	override fun onAfterViewsReady() {
		super.onAfterViewsReady()

		// Both a new location and an error hide the location indicator through onBack.
		viewModel.locationLiveData.observe(viewLifecycleOwner) { onBack() }
		viewModel.errorLiveData.observe(viewLifecycleOwner) { onBack() }
	}

	override fun showHeadline(headline: String) {
		with(binding) {
			headlineText.text = headline
		}
	}

	override fun showBody(body: String, hasVideo: Boolean) {
	}

	override fun showImage(image: String) {
		with(binding) {
			// The postponed enter transition is resumed from the image load callback.
			imageView.loadImage(image = image, callback = { startPostponedEnterTransition() })
		}
	}

	// The items are copied before the reward row is inserted, so the caller's list is not changed.
	override fun showRewards(badge: Badge, items: ArrayList<Any>) {
		infoAdapter.setItems((items.toMutableList()).apply {
			// The already-acquired reward row goes first, and only for logged-in users whose badge
			// has a reward id.
			if (userSession.isLoggedIn() && badge.rewardId != null)
				add(0, ListItem(R.string.badge_coupon_already_acquired_title, onClick = { openReward(badge) }))
		})
	}

	override fun bindBadge(badge: Badge) {
        super.bindBadge(badge)

        with(binding) {
			appBar.isFullScreen = true
			appBar.rightButtonType = when {
				userSession.isLoggedIn() -> RightButtonType.ACTIVITIES
				else -> RightButtonType.NONE
			}

			appBar.backClicks().subscribe { requireActivity().onBackPressed() }
			appBar.rightClicks().subscribe { openActivities() }

			// showSalesPeriod writes quotaTextView too, so whichever call runs last sets its text
			// and visibility.
			if (badge.remainQuotaString != null) {
				quotaTextView.showView()
				quotaTextView.text = localizedString(R.string.badge_overlay_quota_suffix) + badge.remainQuotaString
			} else quotaTextView.hideView()
		}
	}

	override fun showSalesPeriod(display: String, show: Boolean) {
		val quotaText = binding.quotaTextView
		if (show) {
			quotaText.showView()
			quotaText.text = display
		} else quotaText.hideView()
	}

	override fun showSubtitle(subtitle: String, show: Boolean) {
		val subtitleText = binding.subtitleText
		if (show) {
			subtitleText.showView()
			subtitleText.text = subtitle
		} else subtitleText.hideView()
	}

	override fun showEarnPeriod(display: String, show: Boolean) {
		val titleText = binding.titleText
		if (show) {
			titleText.showView()
			titleText.text = display
		} else titleText.hideView()
	}

	override fun onVisible() {
		binding.apply {
			loginRequired.root.hideView()
			quotaTextView.hideView()
			locationIndicator.showView()
		}
	}

	override fun onBack() {
		binding.locationIndicator.hideView()
	}

	override fun showBadge(badge: Badge) {
		with(binding) {
			if (userSession.isLoggedIn()) backgroundView.showView() else backgroundView.hideView()

			with( loginRequired.root ){
				if (!userSession.isLoggedIn()) showView()
				else hideView()
			}

			with(locationRecyclerView) {
				// When logged out, the list is hidden and return@with leaves before the adapter is
				// filled.
				when (userSession.isLoggedIn()) {
					true ->
					{
						showView()
						// The background fades from 0 to 0.6 over 1000 ms when the list is shown.
						ValueAnimator.ofFloat(0F, 0.6F).apply {
							duration = 1000
							addUpdateListener { backgroundView.alpha = it.animatedValue as Float }
							start()
						}
					}
					else  ->return@with     hideView()
				}

				// The first row is a divider while the badge is in progress, otherwise a status
				// row; one action row per location follows, and null locations add none.
				locationAdapter.setItems(mutableListOf<Any>().apply {
					if (badge.inProgress) {
						badge.inProgress
						add(DividerItem())
					} else {
						val status = getStatusText(badge)
						val rewardText = getRewardText(badge)
						// needGift is true only when the badge is rewarded and has a gift.
						val needGift = badge.isRewarded && (if (badge.isRewarded) badge.hasGift else badge.hasReward)

						add(SettingItem(status, rewardText, needGift))
					}

					badge.locations?.forEach { location ->
						val isChecked = location.checked == true
						val headline = location.headline.currentLocaleName()
						val dismissRespond = location.address?.location.currentLocaleName()

						add(ActionItem(isChecked, headline, dismissRespond) { openLocation(location) })
					}
				})
			}
		}

		infoAdapter.textColor = if (userSession.isLoggedIn()) -1 else -16777216
	}

}
