/*
 * Passes a list position and a starting destination to the my-car parking screen. This getter has
 * no else branch: if MyCarStartDestination is neither Parcelable nor Serializable, no
 * "startDestination" entry is written and nothing is thrown.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import java.io.Serializable

data class ActionToMyCarParking(val index: Int, val startDestination: MyCarStartDestination) : NavDirections {
    override val actionId: Int = R.id.action_to_my_car_parking
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
                @Suppress("UNCHECKED_CAST")
                result.putParcelable("startDestination", this.startDestination as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
                result.putSerializable("startDestination", this.startDestination)
            }
            // "index" is written after the type check, whichever branch ran.
            result.putInt("index", this.index)
            return result
        }
}
