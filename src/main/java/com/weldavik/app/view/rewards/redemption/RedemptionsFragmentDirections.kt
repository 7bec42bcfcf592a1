/*
 * Builds the navigation actions that leave the redemptions screen: one opens a reward's detail and
 * carries the Reward, and one opens the my-car parking screen with an index and a start
 * destination. Each action is a data class implementing NavDirections that pairs a fixed action id
 * with a Bundle. That Bundle is rebuilt every time arguments is read. The companion object's
 * factories return these actions typed only as NavDirections.
 */
package com.weldavik.app.view.rewards.redemption

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import java.io.Serializable

class RedemptionsFragmentDirections private constructor() {
    data class ActionRedemptionsToDetail(
        val item: Reward
    ) : NavDirections {
        override val actionId: Int = R.id.action_redemptions_to_detail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The runtime check prefers Parcelable over Serializable. If Reward is neither,
                // reading arguments throws instead of returning a bundle.
                if (Parcelable::class.java.isAssignableFrom(Reward::class.java)) {
                    result.putParcelable("item", this.item as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Reward::class.java)) {
                    result.putSerializable("item", this.item as Serializable)
                } else {
                    throw UnsupportedOperationException(Reward::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionToMyCarParking(
        val index: Int,
        val startDestination: MyCarStartDestination = MyCarStartDestination.DETAIL
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_my_car_parking

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike the detail action, there is no exception branch here. If the type were
                // neither Parcelable nor Serializable, startDestination would be left out of the
                // bundle and only index would be stored.
                if (Parcelable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
                    result.putParcelable("startDestination", this.startDestination as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MyCarStartDestination::class.java)) {
                    result.putSerializable("startDestination",
                            this.startDestination as Serializable)
                }
                // The index is always written, whatever happened to startDestination above.
                result.putInt("index", this.index)
                return result
            }
    }

    companion object {
        fun actionRedemptionsToDetail(item: Reward): NavDirections =
                ActionRedemptionsToDetail(item)

        /**
         * The DETAIL default matches the data class default, so callers that pass only an index
         * get the same bundle either way.
         */
        fun actionToMyCarParking(
            index: Int,
            startDestination: MyCarStartDestination = MyCarStartDestination.DETAIL
        ): NavDirections = ActionToMyCarParking(index, startDestination)
    }
}
