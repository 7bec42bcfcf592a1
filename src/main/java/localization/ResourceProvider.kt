package localization

import io.reactivex.rxjava3.core.Observable
import java.util.Locale

/**
 * The app's language as the design-system views read it: the locale that their string resources
 * resolve in, and the changes that make them resolve again. AppLocaleManager provides it.
 */
interface ResourceProvider {
    fun getLocale(): Locale

    fun getLocaleObservers(): Observable<Locale>?
}
