/*
 * Submits the profile edit form by reading the view model's inputs into UpdateProfileParams and
 * sending them through dataSource.validateAndLogin. The outcome returns to the view model as
 * SingleUseValue events. On success it continues with userSession.sendLinks and activates the data
 * that comes back, and on error it lowers showSuccess and picks the fields to update by the error
 * key.
 */
package app.password

import account.profile.UpdateProfileParams
import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue
import app.model.auth.AuthError
import events.postTo
import util.nullIfEmpty

class PasswordChangeSubmitContinuation(private val vm: ProfileEditViewModel) {

    suspend fun run() {
        vm.showSuccess.setValue(SingleUseValue(true))
        // If nameInput or emailInput has no value, the method returns before any request is made.
        val firstName = vm.nameInput.value ?: return
        val lastName = vm.emailInput.value ?: return
        val email = vm.passwordInput.value?.nullIfEmpty()
        val countryCode = vm.resources.session?.areaCode
        val mobile = vm.resources.session?.mobile

        // validateAndLogin treats null and empty password fields alike as unfilled, so if any one
        // of the three is blank, a profile update is sent instead of a password change.
        val params = UpdateProfileParams(
            firstName = firstName,
            lastName = lastName,
            email = email,
            countryCode = countryCode,
            mobile = mobile,
            currentPassword = vm.nameError.value?.nullIfEmpty(),
            newPassword = vm.passwordError.value?.nullIfEmpty(),
            confirmPassword = vm.emailError.value?.nullIfEmpty()
        )

        val authResult = vm.dataSource.validateAndLogin(params)

        val finalResult = when (authResult.status) {
            ResultStatus.SUCCESS -> vm.userSession.sendLinks()

            ResultStatus.ERROR -> {
                vm.showSuccess.setValue(SingleUseValue(false))
                val errorKey = authResult.error?.error?.key
                val localizedMsg = authResult.error
                    ?.error
                    ?.getLocalizedMessage(vm.localeManager.locale)
                    ?: ""

                when (errorKey) {
                    AuthError.DUPLICATED_EMAIL.value -> {
                        vm.showLoading.setValue(SingleUseValue(localizedMsg))
                    }

                    AuthError.SAME_AS_CURRENT_PASSWORD.value -> {
                        vm.showToast.setValue(SingleUseValue(""))
                        vm.emailValue.setValue(SingleUseValue(""))
                        vm.nameValue.setValue(SingleUseValue(localizedMsg))
                    }

                    // For example, an incorrect current password clears nameValue and emailValue
                    // and shows the message through showToast.
                    AuthError.CURRENT_PASSWORD_INCORRECT.value -> {
                        vm.nameValue.setValue(SingleUseValue(""))
                        vm.emailValue.setValue(SingleUseValue(""))
                        vm.showToast.setValue(SingleUseValue(localizedMsg))
                    }

                    else -> vm.editType.setValue(SingleUseValue(authResult.error))
                }

                return
            }

            else -> return
        }

        // Only activation depends on the status from sendLinks, and the steps after it run either
        // way.
        if (finalResult.status == ResultStatus.SUCCESS) {
            vm.resources.activate(finalResult.data)
        }

        vm.showSuccess.setValue(SingleUseValue(false))
        Unit.postTo(vm.passwordValue)
    }
}
