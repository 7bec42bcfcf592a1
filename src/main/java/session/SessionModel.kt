/*
 * Exposes session fields as typed properties stored in the OneSignal Model's property map under
 * matching string keys. The numeric and boolean getters pass 0 or false as their default.
 */
package session

import com.onesignal.common.modeling.Model

class SessionModel : Model() {
    var activeDuration: Long
        get() = getLongProperty("activeDuration") { 0L }
        set(value) { setLongProperty("activeDuration", value) }

    var focusTime: Long
        get() = getLongProperty("focusTime") { 0L }
        set(value) { setLongProperty("focusTime", value) }

    /**
     * Unlike the other properties, this getter passes no default.
     */
    var sessionId: String
        get() = getStringProperty("sessionId")
        set(value) { setStringProperty("sessionId", value) }

    var startTime: Long
        get() = getLongProperty("startTime") { 0L }
        set(value) { setLongProperty("startTime", value) }

    var isValid: Boolean
        get() = getBooleanProperty("isValid") { false }
        set(value) { setBooleanProperty("isValid", value) }
}
