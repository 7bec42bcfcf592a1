/*
 * Immutable row data that @Parcelize makes Parcelable, so it can be put in a Bundle or Intent;
 * body and image default to null.
 */
package com.weldavik.app.adapter

import android.graphics.Bitmap
import android.os.Parcelable
import com.weldavik.app.model.enums.MobileAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentSlipViewItem(
    val id: Int,
    val headline: String,
    val body: String? = null,
    val checked: Boolean,
    val image: Bitmap? = null,
    val action: MobileAction,
    val paymentIcons: List<String>,
) : Parcelable
