/*
 * Shares the categories picked in a store filter through one LiveData list.
 */
package com.weldavik.app.view.store.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weldavik.app.model.general.Category

class StoreFilterViewModel : ViewModel() {
    val selectedCategories: MutableLiveData<List<Category>> = MutableLiveData()
}
