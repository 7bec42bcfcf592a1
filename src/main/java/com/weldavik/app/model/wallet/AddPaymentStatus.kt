/*
 * Outcomes of adding a payment, each bound by Gson to the lowercase string it takes in JSON.
 */
package com.weldavik.app.model.wallet

import com.google.gson.annotations.SerializedName

enum class AddPaymentStatus {
    @SerializedName("success")
    SUCCESS,
    @SerializedName("fail")
    FAILED,
    @SerializedName("cancel")
    CANCELLED,
    @SerializedName("repeated")
    REPEATED,
    @SerializedName("loading")
    LOADING
}
