package com.tormera.api_utils.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class Translation(
    @SerializedName("locale")
    internal var localeString: String,
    @SerializedName("message")
    var message: String?
) : Parcelable {
    val locale: Locale
        get() = Locale.forLanguageTag(localeString)
}
