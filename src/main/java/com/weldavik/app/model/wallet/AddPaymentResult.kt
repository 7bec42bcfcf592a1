/*
 * Parcelable result of adding a payment method, read from JSON as a status plus optional token-id.
 */
package com.weldavik.app.model.wallet

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddPaymentResult(
    @SerializedName("status") val status: AddPaymentStatus?,
    @SerializedName("token-id") val token: Int? = null
) : Parcelable
