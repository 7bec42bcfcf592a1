/*
 * Describes a reward shop whose name, address and opening hours are Translation lists and whose
 * phone is a single string.
 */
package com.weldavik.app.model.rewards

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and has a default, so an empty shop can be built.
 */
@Parcelize
data class RewardShop(
    @SerializedName("name")
    val name: List<Translation>? = emptyList(),
    @SerializedName("address")
    val address: List<Translation>? = emptyList(),
    @SerializedName("tel")
    val phone: String? = null,
    @SerializedName("opening_hour")
    val officeHour: List<Translation>? = emptyList(),
) : Parcelable
