/*
 * Describes the two actions that leave the store detail fragment, one to another store detail and
 * one to a floor plan, each as a data class pairing an R.id action with its arguments. Each read
 * of arguments packs the current fields into a new Bundle. The companion functions are the public
 * constructors and return only the NavDirections interface.
 */
package com.weldavik.app.view.store

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weldavik.app.R
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store
import java.io.Serializable

class StoreDetailFragmentDirections private constructor() {
    data class ActionToDetail(
        val item: Store,
        val promotionType: HappeningType
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_detail

        /**
         * The suppression covers the casts of Store and HappeningType to Parcelable or
         * Serializable, which only one of the branches below can make work at runtime. The keys
         * and the Parcelable-first order match those that StoreDetailActivityArgs.fromBundle
         * reads.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Store::class.java)) {
                    result.putParcelable("item", this.item as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Store::class.java)) {
                    result.putSerializable("item", this.item as Serializable)
                } else {
                    throw UnsupportedOperationException(Store::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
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

    data class ActionToFloorPlan(
        val name: String,
        val location: String,
        val mapLink: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_floor_plan

        /**
         * All three values are non-null Strings, so they go in with putString and need no type
         * checks, unlike ActionToDetail.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("name", this.name)
                result.putString("location", this.location)
                result.putString("mapLink", this.mapLink)
                return result
            }
    }

    /**
     * These functions return NavDirections rather than the data classes, so callers get only
     * actionId and arguments.
     */
    companion object {
        fun actionToDetail(item: Store, promotionType: HappeningType): NavDirections =
            ActionToDetail(item, promotionType)

        fun actionToFloorPlan(
            name: String,
            location: String,
            mapLink: String
        ): NavDirections = ActionToFloorPlan(name, location, mapLink)
    }
}
