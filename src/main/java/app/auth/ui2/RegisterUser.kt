package app.auth.ui2

import androidx.lifecycle.viewModelScope
import app.di2.UserSession
import kotlinx.coroutines.launch
import app.lifecycle.observer.SingleUseValue
import api.result.ResultStatus

suspend fun PasswordSettingsViewModel.registerUser() {

    state12.m(SingleUseValue(true))
    val response = authRepository.registerSocialUser(state1.d()!!, state6.d()!!, state2.d()!!, state3.d()!!, state4.d()!!, state5.d()!!)
    when (response.status) {
        ResultStatus.SUCCESS -> {

            val result = response.data
            // A null token is stored as an empty string.
            if(result != null) {
                (settings as UserSession).accessToken = result.token ?: ""

                // Email wins: when state7 is non-empty, only the email update runs, even if state8
                // is also set. Each update posts state13 itself.
                when {
                    !state7.d().isNullOrEmpty() -> viewModelScope.launch { updateEmailAddress(result) }
                    !state8.d().isNullOrEmpty() -> viewModelScope.launch { updatePhoneNumber(result) }
                    else -> {
                        state12.m(SingleUseValue(false))
                        state13.m(SingleUseValue(result))
                    }
                }
            }
        }

        ResultStatus.ERROR -> {
            state14.m(SingleUseValue(Unit))
        }
        else -> {}
    }
}
