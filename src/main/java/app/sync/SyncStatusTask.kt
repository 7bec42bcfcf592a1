/*
 * Marks the ids stored in errorData as unseen, with successData set to true during the call. The
 * list is cleared only when the repository reports success.
 */
package app.sync

import app.lifecycle.observer.SingleUseValue
import api.result.ResultStatus

suspend fun StatefulViewModel.syncStatus() {
    successData.value = SingleUseValue(true)
    val entries = errorData.value as List<String>?
    if (entries != null) {
        val response = repository.markUnseen(entries)
        if (response.status == ResultStatus.SUCCESS) {
            errorData.value = emptyList<String>()
        }
    }
    successData.value = SingleUseValue(false)
}
