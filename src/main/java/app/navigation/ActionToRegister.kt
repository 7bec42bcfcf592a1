/*
 * Hands a PortalRoute to the register destination under the "route" key. The storage form is
 * picked on each read from the PortalRoute class: Parcelable when it implements that interface,
 * Serializable otherwise, and an UnsupportedOperationException when it is neither, so the error
 * appears on the first read of arguments.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.PortalRoute
import java.io.Serializable

data class ActionToRegister(val route: PortalRoute) : NavDirections {
    override val actionId: Int = R.id.action_to_register
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PortalRoute::class.java)) {
                @Suppress("UNCHECKED_CAST")
                result.putParcelable("route", this.route as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PortalRoute::class.java)) {
                result.putSerializable("route", this.route)
            } else {
                throw UnsupportedOperationException(PortalRoute::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
            }
            return result
        }
}
