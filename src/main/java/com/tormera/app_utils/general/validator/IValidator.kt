package com.tormera.app_utils.general.validator

/** Checks one input value. */
interface IValidator<T> {

    fun validate(value: T): Boolean
}
