package com.weldavik.app.view.parking.base

import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.weldavik.app.databinding.FragmentParkingSettingsBinding
import extensions.navigationClicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.viewmodel.ParkingViewModel
import parkingmodels.PaymentViewModel

abstract class BaseParkingSettingFragment : BaseFragment<FragmentParkingSettingsBinding>() {

    private val settingsViewModel: ParkingViewModel by activityViewModel()

    /**
     * Activity-scoped, so the payment state is shared with the other screens of the same activity.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModel()

    /**
     * Runs on each Next tap.
     */
    abstract fun setupSubclassContent()

    override fun onViewsReady() {
        val binding = this.binding!!
        binding.appBar.navigationClicks().subscribe { findNavController().navigateUp() }
        binding.buttonNext.clicks().subscribe { setupSubclassContent() }
        // The switch and the totals observer both set buttonNext.isEnabled, so the most recent
        // event decides.
        binding.switchAutomaticPayment.checkedChanges().subscribe { checked ->
            binding.buttonNext.isEnabled = checked
        }
    }

    override fun onAfterViewsReady() {
        // The totals are observed with the fragment itself as the owner
        settingsViewModel.totals.observe(this) { totals ->
            binding?.buttonNext?.isEnabled = totals != null
        }
        // Tied to the view lifecycle, so loading updates stop once the view is destroyed.
        paymentViewModel.uiState.observe(viewLifecycleOwner) { state ->
            showLoading(state)
        }
    }
}
