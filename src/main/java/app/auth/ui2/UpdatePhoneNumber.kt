/*
 * Sends the account's first and last name with the mobile from state8 to cache.validateAndLogin
 * and clears state12 whatever the status. It stores state8 as the session's wechatId only on
 * SUCCESS, then posts the account to state13.
 */
package app.auth.ui2

import auth.model.LoginResult
import app.lifecycle.observer.SingleUseValue
import account.profile.UpdateProfileParams
import api.result.ResultStatus

suspend fun PasswordSettingsViewModel.updatePhoneNumber(account: LoginResult) {

    account.apply {
        // Any null among user, firstname and lastname throws before the request.
        val updatedInfo = UpdateProfileParams(
            firstName = user?.firstname!!,
            lastName = user?.lastname!!,
            mobile = state8.getValue()
        )
        val response =  cache.validateAndLogin(updatedInfo)
        state12.postValue(SingleUseValue(false))
        when (response.status) {
            ResultStatus.SUCCESS -> {
                passwordStore.session?.wechatId = state8.getValue()
            }
            else -> {

            }
        }
        state13.postValue(SingleUseValue(this))
    }
}
