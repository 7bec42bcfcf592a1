package callback

import com.weldavik.app.model.enums.general.LPLanguage
import java.util.Locale

/**
 * What the start graph's fragments ask of their host activity: the language screen hands on the
 * chosen locale, and the host applies it as one of the app's languages.
 */
interface FragmentCallback {
    fun setLanguage(languageCode: LPLanguage)

    fun onGotoLanguage(locale: Locale) = setLanguage(LPLanguage.fromLocale(locale))
}
