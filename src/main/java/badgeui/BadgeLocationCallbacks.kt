package badgeui

import com.tormera.api_utils.model.ApiError
import com.weldavik.app.extension.Event
import com.weldavik.app.model.badges.BadgeLocation

/** What the badge location screen asks of its host: show the location it was opened for. */
interface BadgeLocationFragmentCallback {
    fun onLocationLoaded(location: BadgeLocation)
}

/** What the check-in screen asks of its host: act on a scanned code, on the check-in's answer, and on the success dialog's close. */
interface BadgeLocationCheckInFragmentCallback {
    fun onLocationsChecked(code: Event<String>)

    fun onCouponsReceived(success: Event<Unit>)

    fun onDetailsLoaded(error: Event<ApiError>)

    fun onCheckInSuccess()
}
