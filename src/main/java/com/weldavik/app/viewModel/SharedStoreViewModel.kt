/*
 * Holds store-browsing state shared between screens: the store type, search keyword and chosen
 * categories act as filters, and the loaded categories and stores are published for observers.
 * type must be set before getCategories or getStoreList runs, because both read it with a non-null
 * assertion. getCategories selects every category it fetches, and later getStoreList calls send
 * that selection as the filter.
 */
package com.weldavik.app.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.StoreType
import com.weldavik.app.model.general.Category
import com.weldavik.app.model.store.Store
import com.weldavik.app.repository.store.IStoreRepository
import kotlinx.coroutines.launch

class SharedStoreViewModel(
    private val storeRepository: IStoreRepository
): ViewModel() {
    val type = MutableLiveData<StoreType>()
    val navigateFromMenu = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Event<Boolean>>()
    val stores = MutableLiveData<Event<List<Store>>>()
    val storeCategories = MutableLiveData<List<Category>>()
    val getStoresFail = MutableLiveData<Event<ApiError>>()
    /**
     * Starts null, meaning no categories are chosen or loaded yet; getCategories replaces it with
     * the full fetched list.
     */
    val selectedCategories = MutableLiveData<List<Category>>(null)
    /**
     * Null until a search term is set; it is passed to the repository as is.
     */
    val keyword = MutableLiveData<String>(null)
    /** The rows the list shows, section headers included (BaseStoreListFragment.bindStores). */
    val items = MutableLiveData<List<Store>>()

    fun getCategories(){
        viewModelScope.launch {
            // Captured when the coroutine starts, so a later change to type does not affect this
            // request.
            val type = type.value!!
            val resource = storeRepository.getStoreCategory(type)
            // Failures and other statuses leave both category lists unchanged and raise no event.
            when (resource.status) {
                ApiStatus.SUCCESS -> {
                    val data = resource.data
                    if(data != null){
                        storeCategories.postValue(data)
                        // postValue applies the value later on the main thread, so reading
                        // selectedCategories.value right after this call may still return the
                        // previous list.
                        selectedCategories.postValue(data)
                    }
                }
                else -> { }
            }
        }
    }

    fun getStoreList(){
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            val type = type.value!!
            val keyword = keyword.value
            // Null while selectedCategories is null; otherwise the ids in selection order, e.g.
            // categories with ids 3 and 7 give [3, 7].
            val categoryIds = selectedCategories.value?.map { it.id } as ArrayList<Int>?
            val resource = storeRepository.getStoreList(type,keyword,categoryIds)

            // Cleared before the status check, so observers see loading end whether the call
            // succeeded or not.
            isLoading.postValue(Event(false))
            when (resource.status) {
                ApiStatus.SUCCESS -> {
                    val data = resource.data
                    // A successful response with no data posts nothing to stores.
                    if(data != null){
                        stores.postValue(Event(data))
                    }
                }
                ApiStatus.ERROR -> getStoresFail.postValue(Event(resource.error!!))
                else -> { }
            }
        }
    }

}
