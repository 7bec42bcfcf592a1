/*
 * Groups a list of transaction records with a date and a total amount, read from JSON by Gson and
 * parcelable for Android.
 */
package com.weldavik.app.model.receipt

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionSession(
    @SerializedName("data") val records: List<TransactionRecord>,
    @SerializedName("date") val date: Date,
    @SerializedName("total_amounts") val totalAmounts: Double = 0.0,
) : Parcelable
