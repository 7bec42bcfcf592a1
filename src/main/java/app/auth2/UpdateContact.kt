/*
 * Submits a password reset through the repository API's forgetPassword call. It builds
 * ResetPasswordParams from the caller's six strings and returns the API's nullable String result
 * unchanged.
 */
package app.auth2

import auth.model.ResetPasswordParams

class UpdateContact(
    private val context: SocialLoginRepository
) {

    suspend operator fun invoke(
        verificationType: String,
        userId: String,
        mobile: String,
        password: String,
        confirmPassword: String,
        key: String
    ): String? = context.api.forgetPassword(
        ResetPasswordParams(
            type = verificationType,
            memberNumber = userId,
            countryCode = mobile,
            mobile = password,
            token = confirmPassword,
            newPassword = key
        )
    )

}
