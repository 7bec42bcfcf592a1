/*
 * Stores one key and a value of any type as model properties.
 */
package keyvalue

import com.onesignal.common.modeling.Model

class KeyValueModel : Model() {
    /**
     * Both properties read back as an empty string when unset.
     */
    var key: String
        get() = getStringProperty("key") { "" }
        set(value) { setStringProperty("key", value) }

    var value: Any
        get() = getAnyProperty("value") { "" }
        set(value) { setAnyProperty("value", value, forceChange = true) }
}
