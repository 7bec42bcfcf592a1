/*
 * Shows a camera scanner for checking in at a badge location and sends each scan to the
 * activity-scoped BadgeLocationCheckInViewModel for validation. The camera permission is requested
 * once the views are ready, and the scanner starts only after it is granted. The view model's
 * results go to the hosting activity through BadgeLocationCheckInFragmentCallback, and attaching
 * fails if the host does not implement it. Two prompt-dialog results are listened for: success
 * notifies the callback, and failure restarts the scanner.
 */
package com.weldavik.app.view.badges

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.components.ThemeMode
import badgeui.BadgeLocationCheckInFragmentCallback
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentBadgeLocationCheckInBinding
import extensions.backClicks
import navigation.setResultListener
import navigation.showAlertDialog
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.weldavik.app.view.badges.viewModel.BadgeLocationCheckInViewModel
import com.weldavik.app.extension.permissions
import com.weldavik.app.widget.base.observable.scans
import app.screen.TrackingName

class BadgeLocationCheckInFragment
	: BaseFragment<FragmentBadgeLocationCheckInBinding>()
{
	override val screenType = TrackingName.VIEW_BADGES_LOCATION_CHECK_IN
	override val screenName = "BadgeLocationCheckInFragment"

	// Scoped to the activity, so this instance is shared with the other badge-location fragments
	// of the same activity, such as BadgeLocationFragment.
	private val   checkInViewModel by activityViewModel<BadgeLocationCheckInViewModel>()

	// Set in onAttach from the host context. Every use goes through ?., so an event that arrives
	// while it is null is dropped.
	private   var callback      : BadgeLocationCheckInFragmentCallback? = null

    override fun onViewsReady() {
        with(binding) {
	        appBar.setFullScreen(true)
	        appBar.theme = ThemeMode.LIGHT
	        appBar.title = getLocalizedString(R.string.badge_quest_drawer_location_checkin_title)

	        appBar.backClicks().subscribe { requireActivity().onBackPressed() }
        }

        // A denied permission leaves the scanner stopped, and nothing else happens here.
        permissions.request("android.permission.CAMERA").subscribe { granted ->
            if (granted) binding.scannerView.start()
        }
        // Each emitted scan is validated by the view model, and the outcome comes back through the
        // LiveData observed in onAfterViewsReady.
        binding.scannerView.scans().subscribe { checkInViewModel.validateLocation(it) }
    }

	override fun onAfterViewsReady() {
		// These observers are bound to viewLifecycleOwner, so they stop delivering when the view
		// is destroyed and are registered again for each new view.
		checkInViewModel.availableToCheckIn.observe(viewLifecycleOwner) { callback?.onLocationsChecked(it) }
		checkInViewModel.checkInSuccess.observe(viewLifecycleOwner) { callback?.onCouponsReceived(it) }
		checkInViewModel.checkInFail.observe(viewLifecycleOwner) { callback?.onDetailsLoaded(it) }

		// The key is the shared prompt-dialog key plus a suffix. It must match the resultKey the
		// dialog was shown with, or the listener never fires.
		val successDispatch = findNavController().setResultListener(parentActivity.appConstants.REQUEST_KEY_PROMPT_DIALOG + ".location.check.in.success", viewLifecycleOwner, requireBackStackEntry = false)
		successDispatch.subscribe { callback?.onCheckInSuccess() }

		val failDispatch = findNavController().setResultListener(parentActivity.appConstants.REQUEST_KEY_PROMPT_DIALOG + ".location.check.in.fail", viewLifecycleOwner, requireBackStackEntry = false)
		// This suffix is the one showFailureDialog uses, so confirming that dialog resumes
		// scanning.
		failDispatch.subscribe { binding.scannerView.start() }
	}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast is the contract with the host activity. A failing cast is thrown again as a
            // ClassCastException with its own message.
            this.callback   = context as BadgeLocationCheckInFragmentCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera whenever the fragment leaves the foreground.
        binding.scannerView.stop()
    }

    override fun onResume() {
        super.onResume()
        // Checks the permission without asking again. The first start after the request comes from
        // the subscription in onViewsReady.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) binding.scannerView.start()
    }

    // Opens a non-cancelable alert whose result key ends in ".location.check.in.fail", so its
    // retry button leads to the listener that calls scannerView.start(). It uses the fragment
    // passed in, not this, for navigation, strings and constants.
    fun showFailureDialog(fragment: BadgeLocationCheckInFragment) {
		fragment.findNavController().showAlertDialog(resultKey = fragment.parentActivity.appConstants.REQUEST_KEY_PROMPT_DIALOG + ".location.check.in.fail",
		                                      title     = fragment.getLocalizedString(R.string.com_weldavik_checkin_error_title),
		                                      body      = fragment.getLocalizedString(R.string.com_weldavik_checkin_error_body),
		                                      okText    = fragment.getLocalizedString(R.string.com_weldavik_checkin_error_retry),
		                                      icon      = R.drawable.svg_failed,
		                                      cancelable = false)
	}
}
