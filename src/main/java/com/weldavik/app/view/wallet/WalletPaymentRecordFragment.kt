package com.weldavik.app.view.wallet

import app.screen.TrackingName
import com.weldavik.app.databinding.FragmentWalletPaymentRecordBinding
import extensions.navigationClicks
import extensions.setup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.adapter.PaymentRecordAdapter
import com.weldavik.app.extension.localize
import com.weldavik.app.model.enums.PointSign
import com.weldavik.app.model.view.PaymentRecordItem
import com.weldavik.app.model.wallet.PaymentRecord
import com.weldavik.app.viewModel.SharedWalletViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Calendar
import java.util.Date

open class WalletPaymentRecordFragment : BaseFragment<FragmentWalletPaymentRecordBinding>() {
    /** The records of the host's wallet view model: payments, or the car park's for the parking history. */
    protected val recordsViewModel: SharedWalletViewModel by activityViewModel()

    private val adapter by lazy { PaymentRecordAdapter(get()) }

    private val analyticsScreen: TrackingName = TrackingName.VIEW_WALLET_TRANSACTION_RECORD

    private val screenTitle: String = "WalletPaymentRecordFragment"

    override fun onViewsReady() {
        with(binding.appBar) {
            navigationClicks().subscribe {
                findNavController().navigateUp()
            }
        }
        with(binding.recyclerView) {
            setup(adapter = this@WalletPaymentRecordFragment.adapter)
        }
    }

    final override fun onAfterViewsReady() {
        with(recordsViewModel) {
            paymentRecords.observe(viewLifecycleOwner) {
                // Each emission replaces the whole list, so the adapter shows only the latest
                // records; an empty one shows the placeholder.
                adapter.replaceAll(recordItems(it))
                binding.placeholderView.isVisible = it.isEmpty()
            }
            getPaymentRecordsFailed.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { checkAccess(it, true) }
            }
        }
    }

    override val screenType: TrackingName get() = analyticsScreen

    override val screenName: String get() = screenTitle

    /**
     * The records arrive through itemsLiveData, and failures arrive through errorLiveData. Both
     * are observed in onAfterViewsReady.
     */
    override fun loadData() {
        recordsViewModel.loadPaymentRecords()
    }

    /**
     * The records by the day they were made, each day under its date, in the order they came. A
     * parking payment shows its entry and payment times and the coupons it used.
     */
    private fun recordItems(records: List<PaymentRecord>): List<PaymentRecordItem> =
        records.groupBy { record -> Calendar.getInstance().apply {
            time = record.date ?: Date(0)
            set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH), 0, 0, 0); set(Calendar.MILLISECOND, 0)
        }.time }.flatMap { (day, dayRecords) ->
            listOf(PaymentRecordItem.HeaderItem(day)) + dayRecords.map { record ->
                val parking = record.extra?.parking
                if (parking == null) PaymentRecordItem.GeneralPaymentItem(record.type.localize(), record.name.localize(), record.content.localize(), record.amount ?: 0.0, PointSign.MINUS)
                else PaymentRecordItem.CarParkPaymentItem(record.type.localize(), record.name.localize(), record.content.localize(), record.amount ?: 0.0, PointSign.MINUS,
                    parking.startTime, parking.endTime, couponsUsed(parking.redemption?.map { it.localize() } ?: parking.coupons.orEmpty().map { (name, quantity) -> formatString(R.string.lbl_payment_record_coupon, name, quantity.toString()) }))
            }
        }

    /** The coupons a parking payment used, as an HTML list under its heading; null when it used none. */
    private fun couponsUsed(coupons: List<String>): String? = coupons.takeIf { it.isNotEmpty() }
        ?.joinToString("", formatString(R.string.lbl_payment_record_coupons_used) + "<br/><ul>", "</ul>") { "<li>$it</li>" }

}
