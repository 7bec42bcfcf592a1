/*
 * Combines a Store and a HappeningType into the arguments for the store-detail destination. Each
 * value goes through its own Parcelable-then-Serializable check, with store stored under "item"
 * and promotionType under "promotionType".
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store
import java.io.Serializable

data class ActionToStoreDetail(val store: Store, val promotionType: HappeningType) : NavDirections {
    override val actionId: Int = R.id.action_to_store_detail
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Store is checked first. If its class supports neither interface, the getter throws
            // here and promotionType is never examined.
            if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
                @Suppress("UNCHECKED_CAST")
                result.putParcelable("item", this.store as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
                result.putSerializable("item", this.store as Serializable)
            } else {
                throw UnsupportedOperationException(Store::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
            }
            // This check does not depend on the one above, so a Parcelable Store can share the
            // Bundle with a Serializable HappeningType.
            if (Parcelable::class.java.isAssignableFrom(HappeningType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                result.putParcelable("promotionType", this.promotionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HappeningType::class.java)) {
                result.putSerializable("promotionType", this.promotionType)
            } else {
                throw UnsupportedOperationException(HappeningType::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
            }
            return result
        }

    /**
     * The label says item rather than store, matching the Bundle key that holds the store.
     */
    override fun toString(): String = "ActionToStoreDetail(item=$store, promotionType=$promotionType)"
}
