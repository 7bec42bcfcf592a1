/*
 * Holds header and content translations read by Gson and returns the text whose locale matches the
 * one asked for.
 */
package com.weldavik.app.model.register

import android.os.Parcelable
import com.tormera.api_utils.model.Translation
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class RefereeTncResult(

        @SerializedName("referee_tnc_header")
        private var headlineTranslation: List<Translation>,

        @SerializedName("referee_tnc_content")
        private var bodyTranslation: List<Translation>

) : Parcelable {

        /**
         * Takes the first matching translation in list order; yields an empty string if none
         * matches or its message is null.
         */
        fun body(locale: Locale)
                = bodyTranslation.firstOrNull { it.locale == locale }?.message.orEmpty()


        /**
         * Same lookup as body, over the header translations.
         */
        fun headline(locale: Locale)
                = headlineTranslation.firstOrNull { it.locale == locale }?.message.orEmpty()


}
