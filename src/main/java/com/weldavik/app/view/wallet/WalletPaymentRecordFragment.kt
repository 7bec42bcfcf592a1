package com.weldavik.app.view.wallet

import app.screen.TrackingName
import androidx.navigation.fragment.findNavController
import com.weldavik.app.adapter.PaymentRecordAdapter
import com.weldavik.app.databinding.FragmentWalletPaymentRecordBinding
import com.weldavik.app.extension.localize
import com.weldavik.app.model.enums.PointSign
import com.weldavik.app.model.view.PaymentRecordItem
import com.weldavik.app.model.wallet.PaymentRecord
import com.weldavik.app.viewModel.SharedWalletViewModel
import extensions.navigationClicks
import app.view.base.BaseFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel

open class WalletPaymentRecordFragment : BaseFragment<FragmentWalletPaymentRecordBinding>() {
    /** The wallet's view model, shared through the activity (the car park's history shares its own). */
    protected val walletViewModel: SharedWalletViewModel by activityViewModel()

    private val adapter by lazy { PaymentRecordAdapter(get()) }

    private val analyticsScreen: TrackingName = TrackingName.VIEW_WALLET_TRANSACTION_RECORD

    private val screenTitle: String = "WalletPaymentRecordFragment"

    override fun onViewsReady() {
        with(binding.appBar) {
            navigationClicks().subscribe {
                findNavController().popBackStack()
            }
        }
        with(binding.recyclerView) {
            adapter = this@WalletPaymentRecordFragment.adapter
        }
    }

    final override fun onAfterViewsReady() {
        with(walletViewModel) {
            paymentRecords.observe(viewLifecycleOwner) {
                // Each emission replaces the whole list, so the adapter shows only the latest
                // records.
                adapter.replaceAll(items(it))
            }
            getPaymentRecordsFailed.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { checkAccess(it, true) }
            }
        }
    }

    override val screenType: TrackingName get() = analyticsScreen

    override val screenName: String get() = screenTitle

    /** One header per day, then that day's payments (car park ones with their times). */
    private fun items(records: List<PaymentRecord>): List<PaymentRecordItem> =
        records.groupBy { it.date?.let { date -> java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ENGLISH).format(date) } }
            .flatMap { (_, day) ->
                listOfNotNull(day.first().date?.let { PaymentRecordItem.HeaderItem(it) }) + day.map { record ->
                    if (record.extra?.parking != null)
                        PaymentRecordItem.CarParkPaymentItem(record.type.localize(), record.name.localize(), record.content.localize(),
                            record.amount ?: 0.0, PointSign.MINUS, record.startTime, record.date)
                    else PaymentRecordItem.GeneralPaymentItem(record.type.localize(), record.name.localize(), record.content.localize(),
                        record.amount ?: 0.0, PointSign.MINUS)
                }
            }

    /**
     * The records arrive through itemsLiveData, and failures arrive through errorLiveData. Both
     * are observed in onAfterViewsReady.
     */
    override fun loadData() {
        walletViewModel.loadPaymentRecords()
    }

}
