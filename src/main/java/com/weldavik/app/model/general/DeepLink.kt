/*
 * Deep link data read from JSON keys that start with ~ or + and mapped to readable property names,
 * passed as a Parcelable, with every field nullable and defaulting to null or false.
 */
package com.weldavik.app.model.general

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeepLink(
    @SerializedName("~referring_link") val referringLink: String? = null,
    @SerializedName("+non_branch_link") val nonBranchLink: String? = null,
    @SerializedName("+clicked_branch_link") val isUserClicked: Boolean? = false,
    @SerializedName("+is_first_session") val isFirstSession: Boolean? = false,
) : Parcelable
