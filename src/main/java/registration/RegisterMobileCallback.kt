package registration

/**
 * A mobile number to verify by one-time code: the member number, the country code and the number.
 */
interface RegisterMobileCallback {
    fun startMobileVerification(query: String?, countryCode: String?, countryPhone: String?)
}
