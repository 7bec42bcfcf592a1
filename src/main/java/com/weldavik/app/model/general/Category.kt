/*
 * Category parsed from JSON and passed as a Parcelable, with its name given as Translation values
 * and defaulting to an empty list.
 */
package com.weldavik.app.model.general

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: List<Translation> = listOf(),
) : Parcelable
