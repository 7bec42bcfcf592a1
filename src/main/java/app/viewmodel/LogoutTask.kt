/*
 * Shows a busy flag while logs are sent and the Emarsys contact is cleared, then turns
 * notifications off, deactivates the settings store and signals logoutState.
 */
package app.viewmodel

import app.lifecycle.observer.SingleUseValue
import com.emarsys.Emarsys

private suspend fun SessionViewModel.logoutTask() {
    passcodeResult.postValue(SingleUseValue(true))
    authRepository.sendLogs()
    Emarsys.clearContact()
    passcodeResult.postValue(SingleUseValue(false))
    notificationToggleState.push(false)
    settingsStore.deactivate()
    logoutState.value = SingleUseValue(Unit)
}
