/*
 * Gson-mapped, parcelable inbox action that pairs an action type with a target url and a display
 * name.
 */
package com.weldavik.app.model.inbox

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InboxAction(
    @SerializedName("type")
    val type: InboxActionType,
 
    @SerializedName("url")
    val url: String,

    @SerializedName("name")
    val name: String
) : Parcelable
