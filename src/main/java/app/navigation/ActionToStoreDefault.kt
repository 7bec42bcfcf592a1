/*
 * Reuses the store action id and the "storeType" and "fromMenu" keys of ActionToStore, but its
 * constructor callers supply only a StoreType. The secondary constructor forwards to the private
 * primary one with fromMenu set to false. toString prints the ActionToStore name, though equals
 * still tells the two classes apart.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.StoreType
import java.io.Serializable

data class ActionToStoreDefault private constructor(val storeType: StoreType, val fromMenu: Boolean) : NavDirections {
    // This action is never opened from the menu
    constructor(storeType: StoreType) : this(storeType, false)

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
            // Objects created through the secondary constructor send fromMenu=false, for example
            // ActionToStoreDefault(t) gives storeType=t and fromMenu=false.
            result.putBoolean("fromMenu", this.fromMenu)
            return result
        }

    override fun toString(): String = "ActionToStore(storeType=$storeType, fromMenu=$fromMenu)"
}
