/*
 * Produces the same action id, key and Bundle layout as RegisterAction: an optional PortalRoute
 * under "route" for R.id.start_destination_coupon.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.PortalRoute
import java.io.Serializable

data class RegisterRouteAction(
    val route: PortalRoute?
) : NavDirections {
    override val actionId: Int get() = R.id.start_destination_coupon

    override val arguments: Bundle
        get() {
            // A new Bundle is made on every read, so changing a returned Bundle does not affect
            // later reads.
            val __outArgs = Bundle()
            // The interface test is on the PortalRoute class, so one branch serves all calls, and
            // a null route is written as a null value under "route".
            if (Parcelable::class.java.isAssignableFrom(PortalRoute::class.java)) {
                __outArgs.putParcelable("route", route as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PortalRoute::class.java)) {
                __outArgs.putSerializable("route", route as Serializable?)
            } else {
                throw UnsupportedOperationException(PortalRoute::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __outArgs
        }

    override fun toString(): String =
        "ActionToRegister(route=" + route + ")"

}
