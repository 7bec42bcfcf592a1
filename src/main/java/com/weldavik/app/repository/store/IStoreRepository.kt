/*
 * Declares suspending lookups for store details, promotion details for dining and tenant stores,
 * categories per store type, and filtered store lists, each returned as a Resource.
 */
package com.weldavik.app.repository.store

import com.tormera.api_utils.model.Resource
import com.weldavik.app.model.enums.StoreType
import com.weldavik.app.model.general.Category
import com.weldavik.app.model.store.Store
import com.weldavik.app.model.store.StoreDetail

interface IStoreRepository {

    suspend fun getPromotionDiningStoreDetail(storeId: Int): Resource<StoreDetail>

    suspend fun getPromotionTenantStoreDetail(storeId: Int): Resource<StoreDetail>

    suspend fun getStoreCategory(type: StoreType): Resource<List<Category>>

    suspend fun getStoreDetail(storeId: Int): Resource<StoreDetail>

    /**
     * Keyword and category filters default to null, so callers can request the whole list for a
     * type.
     */
    suspend fun getStoreList(
        type: StoreType, keyword: String? = null, categoryIds: List<Int>? = null
    ): Resource<List<Store>>
}
