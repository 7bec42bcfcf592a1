/*
 * Implements the store lookups by running each API service request inside call and passing the
 * outcome to the response handler, which produces the Resource. Single-item requests go through
 * handleResult and list requests through handleListResult. Store type reaches the API as a number.
 */
package com.weldavik.app.repository.store

import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.Resource
import com.weldavik.app.api.ApiInterface
import com.tormera.app_utils.extension.hasContent
import com.weldavik.app.model.enums.StoreType
import com.weldavik.app.model.store.Store

class StoreRepository(
    private val apiClient: IApiClient<ApiInterface>,
    private val apiHandler: IApiResponseHandler,
) : IStoreRepository {

    override suspend fun getPromotionDiningStoreDetail(storeId: Int) =
        apiHandler.handleResult(call {
            apiClient.service.getPromotionDiningStoreDetail(storeId)
        })

    override suspend fun getPromotionTenantStoreDetail(storeId: Int) =
        apiHandler.handleResult(call {
            apiClient.service.getPromotionTenantStoreDetail(storeId)
        })

    override suspend fun getStoreCategory(type: StoreType) =
        apiHandler.handleListResult(call {
            // DINING maps to 1 and every other StoreType maps to 2, the same mapping getStoreList
            // uses.
            apiClient.service.getStoreCategory(if (type == StoreType.DINING) 1 else 2)
        })

    override suspend fun getStoreDetail(storeId: Int) =
        apiHandler.handleResult(call {
            apiClient.service.getStoreDetail(storeId)
        })

    override suspend fun getStoreList(
        type: StoreType, keyword: String?, categoryIds: List<Int>?
    ): Resource<List<Store>> {
        // Builds the query parameters: paging and type are always sent, while keyword and category
        // are added only when hasContent yields a non-null value.
        val params = mutableMapOf<String, Any>().apply {
            put("paging", 0)
            put("type", if (type == StoreType.DINING) 1 else 2)
            keyword?.hasContent()?.let { put("keyword", it) }
            // Category ids are sent as one comma-joined string, so [3, 7] becomes "3,7".
            categoryIds?.hasContent()?.let { put("category", it.joinToString(",")) }
        }
        return apiHandler.handleListResult(call {
            apiClient.service.getStoreList(params)
        })
    }
}
