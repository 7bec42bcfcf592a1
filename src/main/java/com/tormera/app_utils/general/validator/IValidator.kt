package com.tormera.app_utils.general.validator

/**
 * Checks one input value; the app's validators (mobile, e-mail, name, password, range) implement it.
 */
interface IValidator<T> {

    fun validate(value: T): Boolean
}
