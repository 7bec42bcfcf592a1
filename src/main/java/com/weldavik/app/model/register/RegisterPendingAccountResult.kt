/*
 * Holds the member number read from the member_number JSON key, and is Parcelable so it fits in an
 * Intent or Bundle.
 */
package com.weldavik.app.model.register

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisterPendingAccountResult(

    @SerializedName("member_number")
    var memberNumber: String? = null

) : Parcelable
