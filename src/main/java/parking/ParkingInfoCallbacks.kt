package parking

import androidx.navigation.NavDirections

/** The host of the car park's info list (ParkingActivity): it opens the info page that a row names. */
interface ParkingInfoCallbacks {
    fun navigateToParkingInfo(directions: NavDirections)
}
