/*
 * Declares happenings access: a list filtered by type comes back as a paging source, while a
 * single detail is fetched by id inside a Resource.
 */
package com.weldavik.app.repository.happenings

import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.dataSource.base.IPagingSource
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.happenings.Happenings
import com.weldavik.app.model.happenings.HappeningsDetail

interface IHappeningsRepository {
    suspend fun getHappeningsList(type: HappeningType): IPagingSource<Happenings>
    suspend fun getHappeningsDetail(id:Int): Resource<HappeningsDetail>
}
