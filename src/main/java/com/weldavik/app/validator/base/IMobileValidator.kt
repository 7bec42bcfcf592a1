/*
 * Adds to PhoneNumber validation a check built from country code and number strings, plus an
 * example-length lookup.
 */
package com.weldavik.app.validator.base

import com.tormera.app_utils.general.validator.IValidator
import com.google.i18n.phonenumbers.Phonenumber

interface IMobileValidator: IValidator<Phonenumber.PhoneNumber> {

    fun validate(countryCode: String, mobileNumber: String): Boolean
    fun getNumberExampleLength(countryCode: String, mobileNumber: String): Int?
}
