/*
 * Lists the ways a user can sign in; unlike the other enums here, it has no string mapping.
 */
package com.weldavik.app.model.enums

import java.io.Serializable

enum class LoginMethod: Serializable {
    BIOMETRIC, FACEBOOK, WECHAT, APPLE, GOOGLE, MOBILE, NONE
}
