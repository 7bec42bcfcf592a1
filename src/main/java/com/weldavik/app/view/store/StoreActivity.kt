/*
 * Hosts the store screens for one store type taken from the navigation arguments. It writes that
 * type and the fromMenu flag into the shared SharedStoreViewModel, then moves the nav host to the
 * dining or shopping list. It also implements the list and filter callbacks, so fragments reach
 * filters and details through this activity. The filter destination is chosen from the same
 * argument type, so the list and its filter always match.
 */
package com.weldavik.app.view.store

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityStoreBinding
import com.weldavik.app.model.enums.StoreType
import com.weldavik.app.view.base.BaseActivity
import filter.FilterApplyListener
import callback.StoreListCallback
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store
import org.koin.androidx.viewmodel.ext.android.viewModel
import Mb.StoreActivityArgs
import com.weldavik.app.viewModel.SharedStoreViewModel
import com.weldavik.app.view.base.navigateWithTransition

class StoreActivity : BaseActivity<ActivityStoreBinding>(), FilterApplyListener, StoreListCallback {
    private val args: StoreActivityArgs by navArgs()
    private val storeViewModel: SharedStoreViewModel by viewModel()

    override fun setupViews() {
        // The type and flag are written before navigating, so the list fragment that opens next
        // already sees them in the shared view model.
        storeViewModel.type.value = args.storeType

        storeViewModel.navigateFromMenu.value = args.fromMenu

        // Only DINING and SHOPPING navigate; any other store type leaves the nav host on its start
        // destination.
        when (args.storeType) {
            StoreType.DINING -> findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_dineFragment)
            StoreType.SHOPPING -> findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.action_shopFragment)
            else -> {}
        }
    }

    override fun onApplyFilter(view: View) {
        when (args.storeType) {
            StoreType.DINING -> navigateWithTransition(ActionOnlyNavDirections(R.id.action_dineFilterFragment), view)
            StoreType.SHOPPING -> navigateWithTransition(ActionOnlyNavDirections(R.id.action_shopFilterFragment), view)
            else -> {}
        }
    }

    /**
     * Uses the root view as the transition anchor when a filter is opened without a clicked view.
     */
    override fun openFilter() = onApplyFilter(binding.root)

    /**
     * Passes the clicked store, its happening type and any shared-element views on to the detail
     * destination.
     */
    override fun onStoreSelected(store: Store, type: HappeningType, vararg views: View) =
        navigateWithTransition(ShopFragmentDirections.actionToDetail(store, type), *views)
}
