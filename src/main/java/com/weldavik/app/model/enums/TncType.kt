/*
 * Enumerates the legal document kinds: terms, privacy policy and app disclaimer variants.
 */
package com.weldavik.app.model.enums

import androidx.annotation.Keep

@Keep
enum class TncType {
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    APP_TERMS_AND_CONDITIONS,
    APP_PRIVACY_POLICY,
    APP_DISCLAIMER
}
