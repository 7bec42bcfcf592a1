package com.weldavik.app.validator

import com.tormera.app_utils.general.validator.IValidator

class PasswordValidator: IValidator<String> {

    override fun validate(value: String): Boolean {
        // Empty input passes, as in the other validators; the forms check emptiness themselves.
        // Otherwise at least 8 characters with both letters and digits.
        return value.isEmpty() || (value.length >= 8 &&
                value.any { it.isLetter() } &&
                value.any { it.isDigit() })
    }
}
