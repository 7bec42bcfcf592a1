/*
 * Registers a user by passing ContactInfo straight to the repository API.
 */
package app.auth2

import app.otp.model.ContactInfo

class SaveProfile(
    private val context: SocialLoginRepository
) {

    suspend operator fun invoke(values: ContactInfo) = context.api.registerUser(values)

}
