package resources

import io.reactivex.rxjava3.core.Observable
import java.util.Locale

/** Strings in the app's chosen language, and that language; implemented by app.di2.LocaleManager. */
interface ResourceProvider {
    fun getString(resId: Int, vararg formatArgs: Any?): String
    fun getLocale(): Locale
    fun setLanguage(locale: Locale)
    fun getLocaleObservers(): Observable<Locale>?
}
