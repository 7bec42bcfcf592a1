package com.weldavik.app.view.wallet

import app.screen.TrackingName
import com.weldavik.app.databinding.FragmentWalletPaymentRecordBinding
import extensions.navigationClicks
import extensions.setupAdapter
import app.view.base.BaseFragment

open class WalletPaymentRecordFragment : BaseFragment<FragmentWalletPaymentRecordBinding>() {
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { walletRelation() }

    private val adapter by lazy { walletPaymentRecordAdapter() }

    private val analyticsScreen: TrackingName = TrackingName.VIEW_WALLET_TRANSACTION_RECORD

    private val screenTitle: String = "WalletPaymentRecordFragment"

    override fun onViewsReady() {
        with(binding.appBar) {
            navigationClicks().subscribe {
                navigateBack()
            }
        }
        with(binding.recyclerView) {
            setupAdapter(adapter = this@WalletPaymentRecordFragment.adapter)
        }
    }

    final override fun onAfterViewsReady() {
        with(viewModel) {
            itemsLiveData.observe(viewLifecycleOwner) {
                // Each emission replaces the whole list, so the adapter shows only the latest
                // records.
                adapter.replaceAll(it)
            }
            errorLiveData.observe(viewLifecycleOwner) {
                binding.root.showSnackBarMessage(it)
            }
        }
    }

    override fun getScreenType(): TrackingName = analyticsScreen

    override fun getScreenName(): String = screenTitle

    /**
     * The records arrive through itemsLiveData, and failures arrive through errorLiveData. Both
     * are observed in onAfterViewsReady.
     */
    override fun loadData() {
        viewModel.loadPaymentRecords()
    }

}
