/*
 * Implements the queue contract over QueueApiInterface: each method issues one service request
 * inside call and returns the Resource that the response handler's handleResult gives back. The
 * two enterSession overloads differ only in whether a passcode is forwarded.
 */
package com.weldavik.app.repository.queue

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.Resource
import com.weldavik.app.api.queue.QueueApiInterface
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.queue.QueueProgress

class QueueRepository(private val apiClient: IApiClient<QueueApiInterface>,
                      private val apiHandler: IApiResponseHandler): IQueueRepository {
    companion object {
        /**
         * Because it lives in the companion object, one mutable value, starting at 100, is shared
         * by every instance.
         */
        var position = 100
    }

    override suspend fun checkProgress(): Resource<QueueProgress> {
        return apiHandler.handleResult(call {
            apiClient.service.checkProgress()
        })
    }

    override suspend fun enterSession(): Resource<GenericResult> {
        return apiHandler.handleResult(call {
            apiClient.service.enterSession()
        })
    }

    override suspend fun enterSession(passcode: String): Resource<GenericResult> {
        return apiHandler.handleResult(call {
            apiClient.service.enterSession(passcode)
        })
    }
}
