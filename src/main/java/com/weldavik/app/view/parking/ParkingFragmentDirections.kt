/*
 * Builds the NavDirections for actions that leave the parking fragment. Actions without arguments
 * become ActionOnlyNavDirections holding just an action id. The register and my-car actions use
 * data classes that build a fresh argument Bundle each time arguments is read, storing the value
 * as Parcelable when its type implements that and otherwise as Serializable.
 */
package com.weldavik.app.view.parking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import java.io.Serializable

class ParkingFragmentDirections private constructor() {
  data class ActionToRegister(
    val route: PortalRoute
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_register

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the value, so every route takes the same
        // branch. If PortalRoute were neither type, reading arguments would throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PortalRoute::class.java)) {
          result.putParcelable("route", this.route as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PortalRoute::class.java)) {
          result.putSerializable("route", this.route as Serializable)
        } else {
          throw UnsupportedOperationException(PortalRoute::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * With no argument, startDestination is LIST. ParkingActivityDirections uses DETAIL for its
   * my-car action instead.
   */
  data class ActionToMyCar(
    val startDestination: MyCarStartDestination = MyCarStartDestination.LIST
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_my_car

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This branch has no else clause. If the type were neither Parcelable nor Serializable,
        // the Bundle would come back empty instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
          result.putParcelable("startDestination", this.startDestination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
          result.putSerializable("startDestination", this.startDestination as Serializable)
        }
        return result
      }
  }

  companion object {
    fun actionToChargingStation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_charging_station)

    fun actionToFreeParking(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_free_parking)

    /**
     * The default repeats ActionToMyCar's, so actionToMyCar() and ActionToMyCar() are equal.
     */
    fun actionToMyCar(startDestination: MyCarStartDestination = MyCarStartDestination.LIST):
        NavDirections = ActionToMyCar(startDestination)

    fun actionToParkingFee(): NavDirections = ActionOnlyNavDirections(R.id.action_to_parking_fee)

    fun actionToParkingHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_parking_history)

    fun actionToRegister(route: PortalRoute): NavDirections = ActionToRegister(route)
  }
}
