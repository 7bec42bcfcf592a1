package com.tormera.api_utils.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.weldavik.app.model.enums.general.LPLanguage
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class Translation(
    @SerializedName("locale")
    internal var localeString: String,
    @SerializedName("message")
    var message: String?
) : Parcelable {
    /** The server's Traditional Chinese (zh-hk) is the app's (LPLanguage), so the models' exact match finds it. */
    val locale: Locale
        get() = Locale.forLanguageTag(localeString).let { if (LPLanguage.fromLocale(it) == LPLanguage.TRADITIONAL_CHINESE) LPLanguage.TRADITIONAL_CHINESE.locale else it }
}
