/*
 * Carries the start destination for the navigation action to the my-car screen. It packs that
 * value into a Bundle under "startDestination" and gives equality and hashing by that single
 * field.
 */
package app.nav.parking

import U0.F_2
import android.os.Bundle
import android.os.Parcelable
import com.weldavik.app.R
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import java.io.Serializable

class ActionToMyCarDirections(
  val startDestination: MyCarStartDestination
) : F_2 {
  public override fun getActionId(): Int = R.id.action_to_my_car

  public override fun a(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that is both kinds is stored as Parcelable. A type
    // that is neither leaves the Bundle empty.
    if (Parcelable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
      result.putParcelable("startDestination", this.startDestination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
      result.putSerializable("startDestination", this.startDestination as Serializable)
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToMyCarDirections) return false
    if (this.startDestination != other.startDestination) return false
    return true
  }

  public override fun hashCode(): Int = startDestination.hashCode()

  public override fun toString(): String =
      "ActionToMyCar(startDestination=$startDestination)"
}
