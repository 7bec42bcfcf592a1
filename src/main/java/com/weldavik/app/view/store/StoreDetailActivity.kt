package com.weldavik.app.view.store

import androidx.lifecycle.viewModelScope
import androidx.navigation.navArgs
import com.weldavik.app.databinding.ActivityStoreDetailBinding
import com.weldavik.app.view.base.BaseActivity
import app.happening2.StoreDetailViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import Mb.StoreDetailActivityArgs
import store.StoreDetailCallback

class StoreDetailActivity : BaseActivity<ActivityStoreDetailBinding>(), StoreDetailCallback {
    private val args: StoreDetailActivityArgs by navArgs()
    private val viewModel: StoreDetailViewModel by viewModel()

    override fun setupViews() {
        with(viewModel) {
            // Item and promotion type are set before loadPromotion is launched, so the load reads
            // the arguments. The job runs in viewModelScope and is cancelled when the view model
            // is cleared.
            item.value = args.item
            promotionType.value = args.promotionType
            viewModelScope.launch { loadPromotion() }
        }
    }
}
