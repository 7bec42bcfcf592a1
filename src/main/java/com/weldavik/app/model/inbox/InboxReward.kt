/*
 * Parcelable Gson reward entry: a name, an id read from the redemption key, and an expiry Date.
 */
package com.weldavik.app.model.inbox

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class InboxReward(
    @SerializedName("name")
    val name: String,

    @SerializedName("redemption")
    val giftId: String,

    @SerializedName("expiry_date")
    val expiryDate: Date

) : Parcelable
