package parking

import com.tormera.api_utils.model.ApiError
import com.weldavik.app.extension.Event

/** The host of the car park's member page (ParkingActivity): the loading dialog and the errors of the member's parking. */
interface MemberCallbacks {
    fun showLoading(loading: Event<Boolean>)
    fun showError(error: Event<ApiError?>)
}
