/*
 * Describes a navigation to the store detail destination that carries a store and a happening
 * type. The bundle is rebuilt on every read of arguments. The store goes under "item" and the type
 * under "promotionType". Each is stored as Parcelable when its class implements that, else as
 * Serializable, and otherwise an UnsupportedOperationException is thrown.
 */
package app.happenings.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store
import java.io.Serializable

data class  StoreDetailAction(
    @JvmField
    val item:Store,
    @JvmField
    val promotionType:HappeningType
):NavDirections {

    // Navigation action id of the store detail destination
    override val actionId: Int
        get() = R.id.fitCenter

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class, not the instance, so it takes the same branch on
            // every call. A class that is both Parcelable and Serializable is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
                result.putParcelable("item", item as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
                result.putSerializable("item", item as Serializable)
            } else {
                throw UnsupportedOperationException(Store::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(HappeningType::class.java)) {
                result.putParcelable("promotionType", promotionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HappeningType::class.java)) {
                result.putSerializable("promotionType", promotionType as Serializable)
            } else {
                throw UnsupportedOperationException(HappeningType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionToStoreDetail(item=" + item + ", promotionType=" + promotionType + ")"
}
