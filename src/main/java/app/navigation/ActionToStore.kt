/*
 * Builds arguments for the store destination from a StoreType and a menu flag. storeType is stored
 * as Parcelable or Serializable according to its class and is written before fromMenu. When
 * StoreType supports neither, the getter throws and no "fromMenu" entry is produced.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.StoreType
import java.io.Serializable

data class ActionToStore(val storeType: StoreType, val fromMenu: Boolean) : NavDirections {
    override val actionId: Int = R.id.action_to_store
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(StoreType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                result.putParcelable("storeType", this.storeType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StoreType::class.java)) {
                result.putSerializable("storeType", this.storeType)
            } else {
                throw UnsupportedOperationException(StoreType::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
            }
            // A Boolean goes into the Bundle directly, so it needs no type check.
            result.putBoolean("fromMenu", this.fromMenu)
            return result
        }
}
