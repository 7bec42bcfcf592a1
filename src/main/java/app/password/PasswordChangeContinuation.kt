/*
 * Raises showSuccess, fetches a result from userSession, keeps the flag up for one second and then
 * lowers it. If the result carries data, it posts that data's intro, body, title and headline
 * translations for the current locale to the view model.
 */
package app.password

import app.lifecycle.observer.SingleUseValue
import kotlinx.coroutines.delay

class PasswordChangeContinuation(private val vm: ProfileEditViewModel) {

    suspend fun run() {
        vm.showSuccess.setValue(SingleUseValue(true))
        val result = vm.userSession.fetchResult()

        delay(1000)
        vm.showSuccess.setValue(SingleUseValue(false))

        val tnc = result.data ?: return
        vm.nameHint.postValue(SingleUseValue(tnc.getIntroTranslation(vm.localeManager.locale)))
        vm.emailHint.postValue(SingleUseValue(tnc.getBodyTranslation(vm.localeManager.locale)))
        vm.passwordHint.postValue(SingleUseValue(tnc.getTitleTranslation(vm.localeManager.locale)))
        vm.dialogMessage.postValue(SingleUseValue(tnc.getHeadlineTranslation(vm.localeManager.locale)))
    }
}
