/*
 * Shows a single badge location that arrives as a navigation argument. loadData puts that location
 * into the activity-scoped check-in view model. The observer registered in onAfterViewsReady
 * passes each value on to the host's BadgeLocationFragmentCallback. The host activity must
 * implement that callback, or attaching throws.
 */
package com.weldavik.app.view.badges

import android.content.Context
import androidx.navigation.fragment.navArgs
import badgeui.BadgeLocationFragmentCallback
import app.view.base.BaseFragment
import com.weldavik.app.databinding.FragmentBadgeLocationBinding
import extensions.backClicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.weldavik.app.view.badges.viewModel.BadgeLocationCheckInViewModel
import app.screen.TrackingName

class BadgeLocationFragment
: BaseFragment<FragmentBadgeLocationBinding>()
{
    override val screenName = "BadgeLocationFragment"
    override val screenType = TrackingName.VIEW_BADGES_LOCATION

    private val checkInViewModel by activityViewModel<BadgeLocationCheckInViewModel>()
    private val args            by navArgs<BadgeLocationFragmentArgs>()

    private var callback: BadgeLocationFragmentCallback? = null

	override fun onViewsReady() {
		with(binding) {
			appBar.setFullScreen(true)
			appBar.backClicks().subscribe { requireActivity().onBackPressed() }
		}
	}

	override fun onAfterViewsReady() {
		checkInViewModel.location.observe(viewLifecycleOwner) { location -> callback?.onLocationLoaded(location) }
	}

	override fun loadData() {
		// The LiveData setter must be called on the main thread. The value then stays in the
		// activity-scoped view model for the other fragments that share it.
		checkInViewModel.location.value = args.location
	}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            this.callback   = context as BadgeLocationFragmentCallback
        } catch (e: ClassCastException) {
            // Fails fast when the host activity does not implement the callback.
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
