/*
 * Navigation directions to the parking screen that carry an index and a MyCarStartDestination,
 * written into a Bundle under the keys index and startDestination, with equality and hashing over
 * both fields.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import java.io.Serializable

class ToMyCarParkingArgs(
    val index: Int,
    val startDestination: MyCarStartDestination
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_my_car_parking

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so only one form is written; unlike the
            // index, the destination goes into the Bundle only when one of the two checks passes.
            if (Parcelable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
                result.putParcelable("startDestination", this.startDestination as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
                result.putSerializable("startDestination", this.startDestination as Serializable)
            }
            result.putInt("index", this.index)
            return result
        }

    override fun hashCode(): Int {
        var result = index.hashCode()
        // With index 2 and a destination hash of h the result is 62 + h, so the field order
        // affects the hash.
        result = 31 * result + startDestination.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ToMyCarParkingArgs

        if (index != other.index) return false
        if (startDestination != other.startDestination) return false

        return true
    }

    override fun toString(): String {
        return "ActionToMyCarParking(index=$index, startDestination=$startDestination)"
    }
}
