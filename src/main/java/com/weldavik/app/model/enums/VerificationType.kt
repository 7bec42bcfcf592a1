/*
 * Serializable verification kinds, each with a request string; both register kinds carry the same
 * "register" value.
 */
package com.weldavik.app.model.enums

import androidx.annotation.Keep
import java.io.Serializable

@Keep
enum class VerificationType(val value: String): Serializable {
    LOGIN("forget_password"),
    REGISTER_MOBILE("register"),
    REGISTER_SOCIAL_MEDIA("register")
}
