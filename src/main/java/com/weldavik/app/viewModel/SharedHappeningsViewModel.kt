/*
 * Fetches a paged list of happenings for the type held in type and publishes it through LiveData.
 * isLoading is set before the fetch and cleared on each emitted page set.
 */
package com.weldavik.app.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.happenings.Happenings
import com.weldavik.app.repository.happenings.IHappeningsRepository
import kotlinx.coroutines.launch

class SharedHappeningsViewModel(
    private val happeningsRepository: IHappeningsRepository
) : ViewModel() {

    val type = MutableLiveData<HappeningType>()
    val isLoading = MutableLiveData<Event<Boolean>>()
    var happenings = MutableLiveData<PagingData<Happenings>>()

    /**
     * Get happenings from Api
     */
    fun getHappeningsList() {
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            // With no type set, nothing is fetched and isLoading is left at true.
            type.value?.let {
                val pagerResultFlow = happeningsRepository.getHappeningsList(it)
                // collect suspends this coroutine, posting each PagingData as it arrives.
                pagerResultFlow.build(this).collect {
                    happenings.postValue(it)
                    isLoading.postValue(Event(false))
                }
            }
        }
    }
}
