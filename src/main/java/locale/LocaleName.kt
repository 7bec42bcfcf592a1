package locale

import api.Translation
import app.reflect.ReflectUtils

/** The message of the translation in the app's current locale, or "" when there is none. */
fun List<Translation>?.currentLocaleName(): String = ReflectUtils.currentLocaleName(this)

val List<Translation>?.currentLocaleName: String
    get() = currentLocaleName()
