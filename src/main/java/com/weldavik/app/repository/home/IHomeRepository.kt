/*
 * Defines the home data contract: suspend calls that return Resource-wrapped home info and events,
 * plus a subject that implementations feed with home sections.
 */
package com.weldavik.app.repository.home

import com.tormera.api_utils.model.Resource
import com.weldavik.app.model.home.HomeEventResult
import com.weldavik.app.model.home.HomeInfo
import com.weldavik.app.model.home.HomeSection
import io.reactivex.rxjava3.subjects.PublishSubject

interface IHomeRepository {
    val homeSections: PublishSubject<List<HomeSection>>
    suspend fun getHome(): Resource<HomeInfo>
    suspend fun getHomeEvent(id: Int): Resource<HomeEventResult>
}
