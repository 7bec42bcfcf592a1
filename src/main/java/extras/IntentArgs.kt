package extras

import android.app.Activity
import kotlin.reflect.KProperty

/** An extra of the intent that started the activity, read by its key (null when absent). */
class IntentArgs<T>(private val key: String) {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    operator fun getValue(activity: Activity, property: KProperty<*>): T = activity.intent.extras?.get(key) as T
}
