/*
 * Serializable enum listing four social media platforms by constant name only.
 */
package com.weldavik.app.model.enums

import androidx.annotation.Keep
import java.io.Serializable

@Keep
enum class SocialMedia: Serializable {
    FACEBOOK,
    WECHAT,
    APPLE,
    GOOGLE
}
