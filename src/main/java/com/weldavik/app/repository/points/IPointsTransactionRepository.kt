/*
 * Contract for loading the list of points transaction sessions as a Resource whose list may be
 * null.
 */
package com.weldavik.app.repository.points

import com.tormera.api_utils.model.Resource
import com.weldavik.app.model.points.PointsTransactionSession

interface IPointsTransactionRepository {
    suspend fun getPointsTransactionList(): Resource<List<PointsTransactionSession>?>
}
