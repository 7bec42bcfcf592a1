package com.weldavik.app.validator

import com.tormera.app_utils.general.validator.IValidator

class NameValidator: IValidator<String> {

    override fun validate(value: String): Boolean {
        // Empty input passes. matches() must cover the whole value, so a digit or accented letter
        // anywhere fails.
        return value.isEmpty() || "^[A-Za-z ]+" // only letters and blanks, at least one
                .toRegex()
                .matches(value)
    }
}
