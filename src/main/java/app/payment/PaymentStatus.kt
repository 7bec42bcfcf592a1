/*
 * Maps the lowercase status strings in JSON onto constants through Gson's SerializedName, and Gson
 * yields null for any string not listed here.
 */
package app.payment

import com.google.gson.annotations.SerializedName

enum class PaymentStatus {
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
