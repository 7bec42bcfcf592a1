/*
 * Builds the navigation directions for the store screens: four argument-free actions to the dining
 * and shopping lists and their filters, and a detail action that carries a Store with its
 * HappeningType. Callers get each one through a companion factory, and the detail object turns its
 * two values into a Bundle only when the navigator reads arguments.
 */
package com.weldavik.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store
import java.io.Serializable

class NavigationGraphStoreDirections private constructor() {
  data class ActionToDetail(
    val `item`: Store,
    val promotionType: HappeningType
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_detail

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Store is written before promotionType, so a Store class that is neither Parcelable nor
        // Serializable throws before promotionType is checked. When a class is both, the
        // Parcelable branch wins because it is tested first.
        if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          throw UnsupportedOperationException(Store::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // HappeningType goes through the same ordered test and is stored under the key
        // promotionType.
        if (Parcelable::class.java.isAssignableFrom(HappeningType::class.java)) {
          result.putParcelable("promotionType", this.promotionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HappeningType::class.java)) {
          result.putSerializable("promotionType", this.promotionType as Serializable)
        } else {
          throw UnsupportedOperationException(HappeningType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToDiningFilter(): NavDirections = ActionOnlyNavDirections(R.id.action_to_dining_filter)

    fun actionToShoppingFilter(): NavDirections = ActionOnlyNavDirections(R.id.action_to_shopping_filter)

    fun actionToDining(): NavDirections = ActionOnlyNavDirections(R.id.action_to_dining)

    fun actionToShopping(): NavDirections = ActionOnlyNavDirections(R.id.action_to_shopping)

    fun actionToDetail(item: Store, promotionType: HappeningType): NavDirections =
        ActionToDetail(item, promotionType)
  }
}
