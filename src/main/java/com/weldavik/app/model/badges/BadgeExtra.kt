/*
 * Parcelable badge text parsed by Gson: JSON title and content map to headline and body as
 * nullable translation lists.
 */
package com.weldavik.app.model.badges

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BadgeExtra(

    @SerializedName("title")
    val headline: List<Translation>? = null,

    @SerializedName("content")
    val body: List<Translation>? = null

) : Parcelable
