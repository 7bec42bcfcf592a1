/*
 * Holds one required token id, which Gson serializes under the key token_id.
 */
package com.weldavik.app.model.parking

import com.google.gson.annotations.SerializedName

data class CheckoutCarParams(
    @SerializedName("token_id")
    val tokenId: Int
)
