package login

/**
 * A number met at log-in that is not registered yet: verify it by one-time code to register.
 */
interface LoginMobileCallback {
    fun startMobileVerification(query: String?, countryCode: String?, countryPhone: String?)
}
