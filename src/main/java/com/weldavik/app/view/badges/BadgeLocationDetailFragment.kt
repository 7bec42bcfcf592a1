/*
 * Renders the detail screen of a location badge by filling in the show* and bind hooks of
 * BaseBadgeDetailFragment. What the screen shows depends on the login state, which is read again
 * on each use. A logged-in user gets a fading background, the activities menu and a list of
 * locations. A logged-out user gets a login/register prompt instead. showBadge builds the location
 * rows and then the reward info rows. The loading indicator shown by onVisible is hidden by
 * onBack, which runs when the view model's badge or its load failure emits.
 */
package com.weldavik.app.view.badges

import com.weldavik.app.adapter.InfoListAdapter
import com.weldavik.app.adapter.BadgesLocationAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import app.ui.components.MenuAction
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentBadgeDetailLocationBinding
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.view.badges.base.BaseBadgeDetailFragment
import extensions.backClicks
import com.tormera.ui_utils.extension.hideView
import extensions.rightClicks
import extensions.setup
import com.tormera.ui_utils.extension.showView
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.model.view.BadgeLocationItem.LocationItem
import com.weldavik.app.model.view.BadgeLocationItem.ProgressItem
import com.weldavik.app.model.view.InfoItem
import com.weldavik.app.model.view.BadgeLocationItem.CompletedItem
import com.weldavik.app.extension.localize
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.badges.BadgeLocation
import org.koin.android.ext.android.inject
import kotlin.math.abs
import kotlin.math.min

/** The binding's views under the names this screen gives them. */
private val FragmentBadgeDetailLocationBinding.quotaTextView get() = footerText
private val FragmentBadgeDetailLocationBinding.locationRecyclerView get() = locationList
private val FragmentBadgeDetailLocationBinding.locationIndicator get() = progressBar

class BadgeLocationDetailFragment
	: BaseBadgeDetailFragment<FragmentBadgeDetailLocationBinding>(),
	  BadgesLocationAdapter.AdapterCallback
{
	private val userSession: IUserManager by inject()
	// Not cached, so each call reflects the session at that moment.
	private fun IUserManager.isLoggedIn() = isUserLoggedIn()

	private val infoAdapter by lazy { InfoListAdapter() }
	// This fragment is passed as the adapter's AdapterCallback, and onRewardClick below is the
	// method the adapter calls back.
	private val locationAdapter by lazy { BadgesLocationAdapter(this) }

	override fun onViewsReady() {
		with(binding) {
			appBar.setFullScreen(true)
			appBar.rightButtonType = when {
				userSession.isLoggedIn() -> MenuAction.ACTIVITIES
				else -> MenuAction.NONE
			}

			appBar.backClicks().subscribe { requireActivity().onBackPressed() }
			appBar.rightClicks().subscribe { openActivities() }

			if (userSession.isLoggedIn()) backgroundView.showView() else backgroundView.hideView()

			recyclerView.setup(adapter = infoAdapter)

			locationList.setup(adapter = locationAdapter)

			loginRequired.registerButton.clicks().subscribe { openRegister() }
			loginRequired.loginButton.clicks().subscribe { openLogin() }

			// getDimension returns pixels, which are used as the full scale for the fade below.
			val toolbarHeight = requireContext().resources.getDimension(R.dimen.app_bar_height)

			// fades the background in while the header scrolls away
			appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
				if (userSession.isLoggedIn()) {
					// The offset is clamped to one toolbar height. For example, with a height of
					// 56 px an offset of -28 gives an alpha of 0.5, and an offset of -100 clamps
					// to 56 and gives 1.0.
					backgroundView.alpha = min(toolbarHeight, abs(verticalOffset).toFloat()) / toolbarHeight
				}
			}
		}
	}

	override fun onAfterViewsReady() {
		super.onAfterViewsReady()

		// Both the badge arriving and a failed load end the loading state.
		badgeViewModel.badge.observe(viewLifecycleOwner) { onBack() }
		badgeViewModel.getBadgeDetailFail.observe(viewLifecycleOwner) { onBack() }
	}

	// isVisible is ignored, and the headline is always written, even when it is null.
	override fun showHeadline(headline: String?, isVisible: Boolean) {
		with(binding) {
			titleText.text = headline
		}
	}

	// Left empty, so the body text never appears on this screen.
	override fun showBody(body: String?, isVisible: Boolean) {
	}

	override fun showImage(image: String?) {
		with(binding) {
			// The postponed enter transition is resumed once the image is set.
			badgeImage.imageByUrl(image).also { startPostponedEnterTransition() }
		}
	}

	fun showRewards(badge: Badge, items: List<InfoItem>) {
		// Works on a copy, so the caller's list is not changed. When the user is logged in and the
		// badge has a rewardId, an action row that opens the reward goes first.
		infoAdapter.replaceAll((items.toMutableList()).apply {
			if (userSession.isLoggedIn() && badge.rewardId != null)
				add(0, InfoItem.InfoActionItem(R.string.badge_coupon_already_acquired_title, action = { openReward(badge) }))
		})
	}

	// The same app bar setup as onViewsReady, run again with the badge's header data.
	override fun bindHeaderData(badge: Badge) {
        super.bindHeaderData(badge)

        with(binding) {
			appBar.setFullScreen(true)
			appBar.rightButtonType = when {
				userSession.isLoggedIn() -> MenuAction.ACTIVITIES
				else -> MenuAction.NONE
			}

			appBar.backClicks().subscribe { requireActivity().onBackPressed() }
			appBar.rightClicks().subscribe { openActivities() }

			// The quota line is the localized suffix followed by remainQuotaString. It is hidden
			// when there is no quota string.
			if (badge.remainQuotaString != null) {
				quotaTextView.showView()
				quotaTextView.text = getLocalizedString(R.string.badge_overlay_quota_suffix) + badge.remainQuotaString
			} else quotaTextView.hideView()
		}
	}

	// showFooter and showRemainQuota both write to quotaTextView, so the text from whichever runs
	// last is what shows.
	override fun showFooter(display: String?, show: Boolean) {
		val quotaText = binding.quotaTextView
		if (show) {
			quotaText.showView()
			quotaText.text = display
		} else quotaText.hideView()
	}

	override fun showSubtitle(subtitle: String?, show: Boolean) {
		val subtitleText = binding.subtitleText
		if (show) {
			subtitleText.showView()
			subtitleText.text = subtitle
		} else subtitleText.hideView()
	}

	override fun showRemainQuota(display: String, show: Boolean) {
		val titleText = binding.quotaTextView
		if (show) {
			titleText.showView()
			titleText.text = display
		} else titleText.hideView()
	}

	// Resets to a loading state: the login prompt and quota are hidden and the progress bar is
	// shown until onBack hides it.
	override fun onVisible() {
		binding.apply {
			loginRequired.root.hideView()
			quotaTextView.hideView()
			locationIndicator.showView()
		}
	}

	fun onBack() {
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
				// When logged out, the list is hidden and the with block returns early, so the
				// location adapter keeps its previous rows.
				when (userSession.isLoggedIn()) {
					true ->
					{
						showView()
						// Animates the background alpha from 0 to 0.6 over 1000 ms. The scroll
						// listener in onViewsReady writes the same alpha, so the latest write
						// wins.
						ValueAnimator.ofFloat(0F, 0.6F).apply {
							duration = 1000
							addUpdateListener { backgroundView.alpha = it.animatedValue as Float }
							start()
						}
					}
					else  ->return@with     hideView()
				}

				locationAdapter.replaceAll(mutableListOf<com.weldavik.app.model.view.BadgeLocationItem>().apply {
					if (badge.inProgress) {
						add(ProgressItem())
					} else {
						val status = getStatusText(badge)
						val rewardText = getRewardText(badge)
						// Because of the inner check, this equals isRewarded && hasGift. For
						// example, isRewarded=true with hasGift=false gives false, and
						// isRewarded=false always gives false.
						val needGift = badge.isRewarded && (if (badge.isRewarded) badge.hasGift else badge.hasReward)

						add(CompletedItem(status, rewardText, needGift))
					}

					// A null list adds no location rows. A location counts as checked only when
					// checked is exactly true, so null is shown as unchecked.
					badge.locations?.forEach { location ->
						val isChecked = location.checked == true
						val headline = location.headline.localize()
						val address = location.address?.location.localize()

						add(LocationItem(isChecked, headline, address) { openLocation(location) })
					}
				})
			}
		}

		// White text over the logged-in background and black text on the plain one.
		infoAdapter.textColor = if (userSession.isLoggedIn()) Color.WHITE else Color.BLACK
		showRewards(badge, infoItems(badge))
	}

	/** A location row: the place, open to check in while it is not checked yet. */
	private fun openLocation(location: BadgeLocation) = badgeViewModel.badge.value?.let { badge ->
		navigate(BadgeLocationDetailFragmentDirections.actionToLocation(location.copy(badgeId = badge.id, enabled = location.checked != true)))
	}

	/** A completed badge's reward row: the member's gift. */
	override fun onRewardClick() {
		// Does nothing until the view model holds a badge.
		badgeViewModel.badge.value?.let { redeem(it) }
	}

}
