/*
 * Pairs one optional store with optional suggested stores, filled by Gson; a missing key leaves
 * that field null.
 */
package com.weldavik.app.model.store

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreDetail(
    @SerializedName("store") val store: Store? = null,
    @SerializedName("suggested") val suggestedStores : List<Store>? = null,
): Parcelable
