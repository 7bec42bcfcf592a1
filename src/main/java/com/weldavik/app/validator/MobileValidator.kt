/*
 * Checks phone numbers with libphonenumber. The string overload parses the country code and
 * national number into one shared PhoneNumber, then hands it to the PhoneNumber overload, which
 * asks the library whether the number is valid. Another method returns the digit count of the
 * library's example number for the region tied to a country code.
 */
package com.weldavik.app.validator

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.weldavik.app.validator.base.IMobileValidator

class MobileValidator: IMobileValidator {

    private val phoneUtil by lazy { PhoneNumberUtil.getInstance() }
    /**
     * One instance is reused and overwritten by each string validate call rather than created per
     * call.
     */
    private val phone by lazy { Phonenumber.PhoneNumber() }

    override fun getNumberExampleLength(countryCode: String, mobileNumber: String): Int? {
        return phoneUtil.getExampleNumber(
            phoneUtil.getRegionCodeForCountryCode(
                countryCode.toIntOrNull() ?: return null
            )
        )?.nationalNumber?.toString()?.length
    }

    override fun validate(countryCode: String, mobileNumber: String): Boolean {
        return try {
            // Text that fails to parse as a number returns false at once, before the library is
            // consulted.
            validate(phone
                .setCountryCode(countryCode.toIntOrNull() ?: return false)
                .setNationalNumber(mobileNumber.toLongOrNull() ?: return false))
        } catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e")
            false
        }
    }

    override fun validate(value: Phonenumber.PhoneNumber): Boolean {
        return phoneUtil.isValidNumber(value)
    }
}
