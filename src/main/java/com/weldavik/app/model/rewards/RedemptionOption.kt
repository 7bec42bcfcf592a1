/*
 * Point and dollar costs of an option, each zero by default, plus two mutable flags.
 */
package com.weldavik.app.model.rewards

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedemptionOption(
    @SerializedName("id") val id: Int,
    @SerializedName("points") val point: Int = 0,
    @SerializedName("dollars") val price: Int = 0
) : Parcelable {
    /**
     * Body properties are left out of equals, hashCode and parcels, so an unparceled copy resets
     * to unselected and enabled.
     */
    @IgnoredOnParcel
    var selected:Boolean = false
    @IgnoredOnParcel
    var enabled: Boolean = true
}
