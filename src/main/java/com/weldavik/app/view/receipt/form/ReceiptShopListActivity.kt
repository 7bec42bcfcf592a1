package com.weldavik.app.view.receipt.form

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityReceiptShopListBinding
import app.transaction.TransactionShop
import com.weldavik.app.view.base.BaseActivity
import config.AppConfig
import dialog.findActivityNavController
import dialog.setResultListener
import extras.IntentArgs
import receiptform.ShopListCallback
import viewmodel.ShopListViewModel

class ReceiptShopListActivity : BaseActivity<ActivityReceiptShopListBinding>(), ShopListCallback {

    private val viewModel by lazy { ViewModelProvider(this)[ShopListViewModel::class.java] }

    private val shops by IntentArgs<ArrayList<TransactionShop>>("key.shops")
    private val selectedShop by IntentArgs<TransactionShop?>("key.selected.shop")
    private val readOnly by IntentArgs<Boolean?>("key.ready.only")

    /**
     * Seeds the activity-scoped ShopListViewModel with the shops and selection from the intent
     * extras. ReceiptShopListFragment reads both from that shared model.
     */
    override fun setupViews() {
        viewModel.selectedShop.setValue(selectedShop)
        viewModel.shops.setValue(shops)
    }

    @SuppressLint("CheckResult")
    override fun observeViewModel() {
        super.observeViewModel()
        // Each result key is the configured prompt action plus a suffix, so the dialog sending the
        // result must build the same string. All three register on the activity's main nav host.
        setResultListener(findActivityNavController(this, R.id.nav_host_fragment_activity_main), "${(appConfig as AppConfig).promptDialogAction}.cs.counter", this, false)
            .f {
            }
        setResultListener(findActivityNavController(this, R.id.nav_host_fragment_activity_main), "${(appConfig as AppConfig).promptDialogAction}.not.support", this, false)
            .f {
            }
        setResultListener(findActivityNavController(this, R.id.nav_host_fragment_activity_main), "${(appConfig as AppConfig).promptDialogAction}.auto.approve", this, false)
            .f {
            }
    }
}
