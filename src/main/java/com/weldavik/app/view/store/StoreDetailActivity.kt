/*
 * Starts the store detail flow: it copies the store and promotion type from the navigation
 * arguments into StoreDetailViewModel and then starts getStoreDetail in the view model's coroutine
 * scope. Fragments that get the same view model through activityViewModel observe the results.
 */
package com.weldavik.app.view.store

import androidx.lifecycle.viewModelScope
import androidx.navigation.navArgs
import com.weldavik.app.databinding.ActivityStoreDetailBinding
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.store.viewModel.StoreDetailViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.weldavik.app.view.store.StoreDetailActivityArgs
import store.StoreDetailCallback

class StoreDetailActivity : BaseActivity<ActivityStoreDetailBinding>(), StoreDetailCallback {
    private val args: StoreDetailActivityArgs by navArgs()
    private val storeDetailViewModel: StoreDetailViewModel by viewModel()

    override fun setupViews() {
        with(storeDetailViewModel) {
            // Both values are set before the load is launched, so the fetch and any observers
            // start from the passed store.
            store.value = args.item
            promotionType.value = args.promotionType
            viewModelScope.launch { getStoreDetail() }
        }
    }
}
