/*
 * Loads a message for the code held in firstData, with thirdData set to true during the repository
 * call. On success it posts the returned detail to fourthData, and on failure it posts the error
 * to fifthData.
 */
package app.sync

import app.inbox.model.InboxRewardDetail
import app.lifecycle.observer.SingleUseValue
import api.result.ResultStatus

suspend fun MultiStateViewModel.fetchText() {
    thirdData.value = SingleUseValue(true)
    val testCode = firstData.value as String? ?: return
    val response = repository.getMessage(testCode)
    thirdData.value = SingleUseValue(false)
    when (response.status) {
        ResultStatus.SUCCESS -> {
            (response.data as InboxRewardDetail?)?.let {
                fourthData.postValue(SingleUseValue(it))
            }
        }
        ResultStatus.ERROR -> fifthData.postValue(SingleUseValue(response.error))
        else -> {
            // Ignore
        }
    }
}
