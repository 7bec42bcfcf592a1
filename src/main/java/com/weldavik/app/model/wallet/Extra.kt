/*
 * Generic Parcelable wrapper that pairs a locale string with a typed Parcelable message read from
 * JSON.
 */
package com.weldavik.app.model.wallet

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Extra<T: Parcelable>(
    @SerializedName("locale") val locale: String,
    @SerializedName("message") val message: T
) : Parcelable
