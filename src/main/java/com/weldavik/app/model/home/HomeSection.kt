/*
 * Models one keyed section with translated names and a list of Happenings, which Gson maps from
 * JSON and which is Parcelable.
 */
package com.weldavik.app.model.home

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.happenings.Happenings
import kotlinx.parcelize.Parcelize

/**
 * Only key is required; name and happenings default to null, not empty, unlike the lists in
 * HomeInfo.
 */
@Parcelize
data class HomeSection(
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: List<Translation>? = null,
    @SerializedName("list") val happenings: List<Happenings>? = null
) : Parcelable
