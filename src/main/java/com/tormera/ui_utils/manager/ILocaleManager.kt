/*
 * Declares locale handling: a mutable current Locale, an optional subject for publishing locale
 * changes, a step yielding a Configuration, and formatted string and plural lookups by resource
 * id.
 */
package com.tormera.ui_utils.manager

import android.content.res.Configuration
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale

interface ILocaleManager {

    var language: Locale
    var onLanguageChanged: PublishSubject<Locale>?

    fun applyLanguage(): Configuration

    fun string(@StringRes id: Int, vararg args: Any): String

    fun plurals(@PluralsRes pluralsId: Int, quantity: Int, vararg args: Any): String
}
