/*
 * Declares the queue operations: polling progress, and entering the session either with no
 * argument or with a passcode, all suspending and returning a Resource.
 */
package com.weldavik.app.repository.queue

import com.tormera.api_utils.model.Resource
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.queue.QueueProgress

interface IQueueRepository {
    suspend fun checkProgress(): Resource<QueueProgress>
    suspend fun enterSession(): Resource<GenericResult>
    suspend fun enterSession(passcode: String): Resource<GenericResult>
}
