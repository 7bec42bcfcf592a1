/*
 * Accepts an empty string or one matching Android's email address pattern; anything else fails.
 */
package com.weldavik.app.validator

import android.util.Patterns
import com.tormera.app_utils.general.validator.IValidator

class EmailValidator: IValidator<String> {

    override fun validate(value: String): Boolean {
        return value.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(value).matches()
    }
}
