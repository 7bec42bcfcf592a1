/*
 * Registers a social user from state1 to state6 through authRepository, then may update the email
 * (state7) or the phone number (state8). state12 is posted true at the start, and the branches
 * below post it false again, either directly or through the update functions. state13 receives the
 * LoginResult, and state14 signals an error.
 */
package app.auth.ui2

import androidx.lifecycle.viewModelScope
import app.di2.UserSession
import kotlinx.coroutines.launch
import app.lifecycle.observer.SingleUseValue
import api.result.ResultStatus

suspend fun PasswordSettingsViewModel.registerUser() {

    state12.postValue(SingleUseValue(true))
    // state6 is passed second, between state1 and state2. Every value uses !!, so a null one
    // throws before the request.
    val response = authRepository.registerSocialUser(state1.getValue()!!, state6.getValue()!!, state2.getValue()!!, state3.getValue()!!, state4.getValue()!!, state5.getValue()!!)
    when (response.status) {
        ResultStatus.SUCCESS -> {

            val result = response.data
            if(result != null) {
                (settings as UserSession).accessToken = result.token ?: ""

                // state7 is checked first, so with both filled only the email update runs. The
                // update is launched in viewModelScope, so registerUser returns before it
                // finishes.
                when {
                    !state7.getValue().isNullOrEmpty() -> viewModelScope.launch { updateEmailAddress(result) }
                    !state8.getValue().isNullOrEmpty() -> viewModelScope.launch { updatePhoneNumber(result) }
                    else -> {
                        state12.postValue(SingleUseValue(false))
                        state13.postValue(SingleUseValue(result))
                    }
                }
            }
        }

        ResultStatus.ERROR -> {
            state12.postValue(SingleUseValue(false))
            state14.postValue(SingleUseValue(Unit))
        }
        else -> {}
    }
}
