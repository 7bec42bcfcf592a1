/*
 * Hands a Store and an optional HappeningType to a detail destination. The arguments getter writes
 * them under "item" and "promotionType" into a new Bundle, and a NavController pairs that Bundle
 * with actionId. Each value is written as Parcelable or Serializable according to its declared
 * class.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store
import java.io.Serializable

data class PromotionDetailAction(
    val item: Store,
    val promotionType: HappeningType?
) : NavDirections {
    override val actionId: Int get() = R.id.accessibility_custom_action_4

    override val arguments: Bundle
        get() {
            val __outArgs = Bundle()
            // Store is non-null, so this cast never meets null; it fails only if Store has neither
            // interface, in which case the getter throws.
            if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
                __outArgs.putParcelable("item", item as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
                __outArgs.putSerializable("item", item as Serializable)
            } else {
                throw UnsupportedOperationException(Store::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(HappeningType::class.java)) {
                // The nullable cast lets a null promotionType through, leaving "promotionType"
                // present with a null value.
                __outArgs.putParcelable("promotionType", promotionType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(HappeningType::class.java)) {
                __outArgs.putSerializable("promotionType", promotionType as Serializable?)
            } else {
                throw UnsupportedOperationException(HappeningType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __outArgs
        }

    override fun toString(): String =
        "ActionToDetail(item=" + item + ", promotionType=" + promotionType + ")"

}
