/*
 * Navigation directions to the portal destination. The arguments getter puts the PortalRoute into
 * a new Bundle under the key "route", which the receiver must read with the same key.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.PortalRoute
import java.io.Serializable

data class ActionToPortal(
    val route: PortalRoute,
) : NavDirections {
    override val actionId: Int = R.id.action_to_portal

    override val arguments: Bundle
        get()  {
            val result = Bundle()
            // If PortalRoute is a Kotlin enum, it is Serializable and not Parcelable, so it would
            // reach the putSerializable branch. A type that is neither makes the getter throw.
            if (Parcelable::class.java.isAssignableFrom(PortalRoute::class.java)) {
                result.putParcelable("route", this.route as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PortalRoute::class.java)) {
                result.putSerializable("route", this.route as Serializable)
            } else {
                throw UnsupportedOperationException(PortalRoute::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
