/*
 * Sends a login request that puts the given mobile value in both bioAuthId and udid.
 */
package app.auth2

import auth.model.LoginParams

class ResendPasscode(
    private val context: SocialLoginRepository
) {

    suspend operator fun invoke(mobile: String) = context.api.login(
        LoginParams(
            bioAuthId = mobile,
            udid = mobile
        )
    )

}
