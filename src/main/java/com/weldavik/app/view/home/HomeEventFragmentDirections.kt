/*
 * Builds the one action local to the event fragment: a NavDirections with the id
 * R.id.action_to_portal that carries a PortalRoute under the key "route".
 */
package com.weldavik.app.view.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.PortalRoute
import java.io.Serializable

class HomeEventFragmentDirections private constructor() {
	companion object {
		fun actionToPortal(route: PortalRoute):
			NavDirections = ActionToPortal(route)
	}

	data class ActionToPortal(
		val route: PortalRoute
	) : NavDirections {
		override val actionId: Int = R.id.action_to_portal
		/**
		 * A new Bundle is built on every read, so changes made to a returned bundle are not kept
		 * by the action.
		 */
		override val arguments: Bundle
			@Suppress("CanBeVal")
			get() {
				val result = Bundle()
				// Parcelable is tried before Serializable, so a type that implements both is
				// stored as a Parcelable. A type that implements neither makes every read of
				// arguments throw.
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
}
