/*
 * Fetches store and promotion data from the remote API for the shop data source. Every method
 * wraps one ApiService call in CoroutineRunner.run and gives the result to the ApiClient adapter.
 * Single responses go through handle, and list responses go through handleList. StoreType is sent
 * as a numeric code: 1 for DINING and 2 for any other type.
 */
package app.coroutine2

import app.extensions.safe
import app.extensions.safeList
import app.network.ApiService
import app.response.ApiClient
import app.util.CoroutineRunner
import com.weldavik.app.model.enums.StoreType

class ShopRemoteRepository(
    private val service: ApiService,
    private val adapter: ApiClient
) : ShopDataSource {

    override suspend fun fetchPage(page: Int): Any {
        val r = CoroutineRunner.run {
            service.getApi().getDiningPromotionStores(page)
        }
        return adapter.handle(r)
    }

    override suspend fun fetchDetails(pageSize: Int): Any {
        val r = CoroutineRunner.run {
            service.getApi().getTenantPromotionStores(pageSize)
        }
        return adapter.handle(r)
    }

    override suspend fun fetchByStoreType(storeType: StoreType): Any {
        val r = CoroutineRunner.run {
            // The code is 1 only for DINING, so every other StoreType value shares code 2.
            service.getApi().getStoreTypeCategories(
                if (storeType == StoreType.DINING) 1 else 2
            )
        }
        return adapter.handleList(r)
    }

    override suspend fun fetchCount(itemId: Int): Any {
        val r = CoroutineRunner.run {
            service.getApi().getStoreDetails(itemId)
        }
        return adapter.handle(r)
    }

    override suspend fun searchStores(
        storeType: StoreType,
        keyword: String?,
        categories: ArrayList<String>?
    ): Any {
        // Paging is always 0 and type is always set. Keyword and category are added only when
        // safe() or safeList() gives a non-null value. For example, categories ["a","b"] become
        // "a,b".
        val filters = mutableMapOf<String, Any>()
        filters["paging"] = 0
        filters["type"] = if (storeType == StoreType.DINING) 1 else 2
        keyword?.safe()?.let { filters["keyword"] = it }
        categories?.safeList()?.let {
            filters["category"] = it.joinToString(",")
        }

        val r = CoroutineRunner.run {
            service.getApi().getStores(filters)
        }
        return adapter.handleList(r)
    }
}
