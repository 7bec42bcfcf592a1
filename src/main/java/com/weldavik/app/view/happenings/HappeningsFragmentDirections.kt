/*
 * Builds navigation actions out of the happenings screen: one carrying an integer id and one
 * carrying a Store with its HappeningType. Each pairs a fixed action resource id with a Bundle
 * that is rebuilt every time arguments is read. The companion factories return them typed as
 * NavDirections.
 */
package com.weldavik.app.view.happenings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way in, and the class holds
 * no state of its own.
 */
class HappeningsFragmentDirections private constructor() {
    data class ActionToDetail(val id: Int) : NavDirections {
        override val actionId: Int get() = R.id.action_to_detail

        override val arguments: Bundle get() {
            val result = Bundle()
            // The key strings are what the destination must use to read the values back.
            result.putInt("id", this.id)
            return result
        }
    }

    data class ActionToStoreDetail(
        val item: Store,
        val promotionType: HappeningType
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_store_detail

        override val arguments: Bundle get() {
            val result = Bundle()
            // The branch depends only on the declared interfaces of Store, so every call takes the
            // same one; Parcelable is checked first, so a type implementing both is stored as a
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
                result.putParcelable("item", this.item as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
                result.putSerializable("item", this.item as Serializable)
            } else {
                // This throws only when arguments is read, not when the action is created.
                throw UnsupportedOperationException(Store::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(HappeningType::class.java)) {
                result.putParcelable("promotionType", this.promotionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HappeningType::class.java)) {
                result.putSerializable("promotionType",
                        this.promotionType as Serializable)
            } else {
                throw UnsupportedOperationException(HappeningType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionToDetail(id: Int): NavDirections = ActionToDetail(id)

        fun actionToStoreDetail(item: Store, promotionType: HappeningType):
                NavDirections = ActionToStoreDetail(item, promotionType)
    }
}
