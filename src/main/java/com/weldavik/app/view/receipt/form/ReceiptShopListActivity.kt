/*
 * Hosts the shop picker for the receipt form. The shop list and current selection come in as
 * intent extras. setupViews pushes them into the activity-scoped ReceiptShopListViewModel, and
 * ReceiptShopListFragment reads and updates them there. When the fragment calls back through
 * ShopListCallback, the activity returns the model's selected shop as its result and finishes.
 */
package com.weldavik.app.view.receipt.form

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.extension.navCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityReceiptShopListBinding
import com.weldavik.app.model.receipt.TransactionShop
import com.weldavik.app.view.base.BaseActivity
import extras.IntentArgs
import receiptform.ShopListCallback
import com.weldavik.app.view.receipt.viewModel.ReceiptShopListViewModel

class ReceiptShopListActivity : BaseActivity<ActivityReceiptShopListBinding>(), ShopListCallback {

    val shopListViewModel: ReceiptShopListViewModel by viewModel()

    /**
     * These keys must match the ones the launching code uses; "key.selected.shop" is also the key
     * under which the chosen shop is returned.
     */
    private val shops by IntentArgs<ArrayList<TransactionShop>>("key.shops")
    private val selectedShop by IntentArgs<TransactionShop?>("key.selected.shop")
    private val readOnly by IntentArgs<Boolean?>("key.ready.only")

    /**
     * Seeds the activity-scoped ReceiptShopListViewModel with the shops and selection from the intent
     * extras. ReceiptShopListFragment reads both from that shared model.
     */
    override fun setupViews() {
        shopListViewModel.selectedShop.setValue(selectedShop)
        shopListViewModel.shops.setValue(shops)
    }

    @SuppressLint("CheckResult")
    override fun observeViewModel() {
        // Each lookup casts the fragment found at R.id.nav_host_fragment_activity_main to
        // NavHostFragment, so this throws if the layout holds anything else there. The three
        // prompt-dialog result keys differ only by their suffix.
        super.observeViewModel()
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController.navCallback<Any>("${appConstants.REQUEST_KEY_PROMPT_DIALOG}.cs.counter", this, false)
            .subscribe {
            }
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController.navCallback<Any>("${appConstants.REQUEST_KEY_PROMPT_DIALOG}.not.support", this, false)
            .subscribe {
            }
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController.navCallback<Any>("${appConstants.REQUEST_KEY_PROMPT_DIALOG}.auto.approve", this, false)
            .subscribe {
            }
    }

    /** Back to the receipt form with the chosen shop. */
    override fun onFragmentPopBack() {
        // The extra is null when nothing was selected. The fragment sets the selection before
        // calling back, so a tapped shop is the one returned.
        setResult(Activity.RESULT_OK, Intent().putExtra("key.selected.shop", shopListViewModel.selectedShop.value))
        finish()
    }
}
