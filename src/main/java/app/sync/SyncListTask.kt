/*
 * Marks items as seen, with successData set to true for the whole operation.
 */
package app.sync

import app.lifecycle.observer.SingleUseValue
import api.result.ResultStatus

suspend fun StatefulViewModel.syncList(itemId: String?) {
    successData.value = SingleUseValue(true)
    // A given id is sent on its own and the stored list is kept. Otherwise the errorData list is
    // sent, and it is cleared only on success.
    if (itemId != null) {
        val inboxIds = listOf(itemId)
        repository.markSeen(inboxIds)
    } else {
        val entries = errorData.value as List<String>?
        if (entries != null) {
            val response = repository.markSeen(entries)
            if (response.status == ResultStatus.SUCCESS) {
                errorData.value = emptyList<String>()
            }
        }
    }
    successData.value = SingleUseValue(false)
}
