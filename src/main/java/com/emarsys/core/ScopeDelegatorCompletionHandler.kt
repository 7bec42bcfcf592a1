/*
 * Forwards every success and error callback to the wrapped CoreCompletionHandler inside a new
 * coroutine launched on the given scope, so the wrapped handler runs under that scope's dispatcher
 * and receives the same id and payload.
 */
package com.emarsys.core

import com.emarsys.core.response.ResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeDelegatorCompletionHandler(
    internal val completionHandler: CoreCompletionHandler,
    private val scope: CoroutineScope
) : CoreCompletionHandler {
    override fun onError(id: String, responseModel: ResponseModel) {
        scope.launch {
            completionHandler.onError(id, responseModel)
        }
    }

    override fun onSuccess(id: String, responseModel: ResponseModel) {
        scope.launch {
            completionHandler.onSuccess(id, responseModel)
        }
    }

    override fun onError(id: String, cause: Exception) {
        scope.launch {
            completionHandler.onError(id, cause)
        }
    }
}
