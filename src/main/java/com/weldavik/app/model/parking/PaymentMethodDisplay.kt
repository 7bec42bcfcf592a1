package com.weldavik.app.model.parking

import android.content.Context
import com.weldavik.app.R
import com.weldavik.app.model.wallet.PaymentMethod

/** The card a car pays with, as a car's page shows it: its masked number, or that it has none. */
fun PaymentMethod?.displayString(context: Context): String =
    this?.maskedNumber ?: context.getString(R.string.lbl_parking_no_payment_method)
