/*
 * Links a Facebook login to the signed-in account. It starts the login and stops on any
 * non-success status. When the stored Facebook id already matches, it sends success at once.
 * Otherwise it submits the user's names with the new id through validateAndLogin, then refetches
 * the user to activate the session, with loading raised before the update and lowered on error and
 * on completion.
 */
package app.viewmodel

import api.error.ErrorCodes
import account.profile.UpdateProfileParams
import api.result.ResultStatus
import appconfig.model.User
import app.badge.ParcelUtils
import app.lifecycle.observer.SingleUseValue

class SubmitRegistrationCoroutine(private val owner: AccountViewModel)  {

    suspend fun run() {
        val facebookResult = owner.authRepository.startFacebookLogin()

        if (facebookResult.status != ResultStatus.SUCCESS) {
            return
        }

        // Nothing to update when the account is already linked to this Facebook id
        val currentFbId = owner.sessionStore.user?.getFacebookId()
        if (currentFbId == facebookResult.data) {
            ParcelUtils.sendEvent(Unit, owner.success)
            return
        }

        owner.loading.postValue(SingleUseValue(true))

        // The cast and the !! on both names throw if the login data is not a String or the stored
        // user or its names are null.
        val fbId = facebookResult.data as String
        val params = UpdateProfileParams(
            firstName = owner.sessionStore.user?.getFirstname()!!,
            lastName = owner.sessionStore.user?.getLastname()!!,
            facebookId = fbId
        )

        val loginResult = owner.profileRepo.validateAndLogin(params)

        if (loginResult.status == ResultStatus.ERROR) {
            owner.loading.postValue(SingleUseValue(false))
            val error = loginResult.error
            val errorCode = error?.getError()?.getMessage()
            // A duplicate Facebook id goes to its own event; every other error code goes to the
            // general error value.
            if (errorCode == ErrorCodes.FACEBOOK_ID_ALREADY_EXIST.code) {
                owner.facebookIdExistEvent.postValue(SingleUseValue(error))
                return
            }
            owner.error.postValue(SingleUseValue(error))
            return
        }
        if (loginResult.status != ResultStatus.SUCCESS) {
            return
        }

        val userResult = owner.userRepository.fetchUser()
        // A failed user fetch only skips activation; loading is still lowered and success still
        // sent.
        if (userResult.status == ResultStatus.SUCCESS) {
            owner.sessionStore.activate(userResult.data as User?)
        }

        owner.loading.postValue(SingleUseValue(false))
        ParcelUtils.sendEvent(Unit, owner.success)
    }
}
