/*
 * Carries an optional PortalRoute to the destination of R.id.start_destination_coupon. A
 * NavController reads actionId and the Bundle that arguments builds, with the route stored under
 * "route".
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.PortalRoute
import java.io.Serializable

data class RegisterAction(
    val route: PortalRoute?
) : NavDirections {
    override val actionId: Int get() = R.id.start_destination_coupon

    /** Arguments handed to the destination. */
    override val arguments: Bundle
        get() {
            val __outArgs = Bundle()
            // A null route passes the nullable cast and is stored as a null entry. If PortalRoute
            // has neither interface, every read of arguments throws.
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
