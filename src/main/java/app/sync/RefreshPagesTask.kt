/*
 * Marks the ids listed in errorData as deleted, with successData set to true during the call. On
 * success it waits one second, signals loadingData and clears the list.
 */
package app.sync

import kotlinx.coroutines.delay
import app.lifecycle.observer.SingleUseValue
import api.result.ResultStatus

suspend fun StatefulViewModel.refreshPages() {
    successData.value = SingleUseValue(true)
    val entries = errorData.value as List<String>? ?: return
    val response = repository.markDeleted(entries)
    successData.value = SingleUseValue(false)
    if (response.status == ResultStatus.SUCCESS) {
        delay(1000L)
        loadingData.value = SingleUseValue(Unit)
        errorData.value = emptyList<String>()
    }
}
