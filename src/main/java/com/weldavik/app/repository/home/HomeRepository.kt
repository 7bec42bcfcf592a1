/*
 * Fetches home data and single home events through the API client, passing each call through the
 * response handler. getHome also pushes the fetched sections to subscribers of homeSections before
 * returning the unchanged result.
 */
package com.weldavik.app.repository.home

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.Resource
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.model.home.HomeEventResult
import com.weldavik.app.model.home.HomeInfo
import com.weldavik.app.model.home.HomeSection
import io.reactivex.rxjava3.subjects.PublishSubject

class HomeRepository(
    private val apiClient: IApiClient<ApiInterface>,
    private val apiHandler: IApiResponseHandler
) : IHomeRepository {

    /**
     * A PublishSubject keeps no last value, so only observers subscribed before getHome runs
     * receive those sections.
     */
    override val homeSections = PublishSubject.create<List<HomeSection>>()

    override suspend fun getHome(): Resource<HomeInfo> {
        val result = apiHandler.handleResult(
            call { apiClient.service.getHome() }
        )

        // A result with null data, such as an error, still emits an empty list.
        val sections = result.data?.sections.orEmpty()
        homeSections.onNext(sections)

        return result
    }

    override suspend fun getHomeEvent(id: Int): Resource<HomeEventResult> {
        return apiHandler.handleResult(
            call { apiClient.service.getHomeEvent(id) }
        )
    }
}
