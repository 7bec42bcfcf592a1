/*
 * Uses the same action id, "route" key and storage rules as ActionToRegister, so both lead to the
 * same destination with identical arguments. toString reports the ActionToRegister name, but as a
 * separate data class its equals still tells the two apart: for example, ActionToRegisterAlt(r) is
 * not equal to ActionToRegister(r) for any route r.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.PortalRoute
import java.io.Serializable

data class ActionToRegisterAlt(val route: PortalRoute) : NavDirections {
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

    override fun toString(): String = "ActionToRegister(route=$route)"
}
