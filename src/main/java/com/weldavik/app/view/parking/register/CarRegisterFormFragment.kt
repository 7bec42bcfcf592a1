package com.weldavik.app.view.parking.register

import com.weldavik.app.adapter.PaymentSlipViewItem
import com.weldavik.app.adapter.ReceiptPaymentSlipAdapter
import extensions.setup
import app.screen.TrackingName
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.Gravity
import androidx.navigation.fragment.findNavController
import app.view.base.BaseFragment
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentVehicleRegisterBinding
import extensions.navigationClicks
import com.weldavik.app.widget.base.observable.clicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.weldavik.app.view.parking.viewmodel.CarRegisterViewModel

/**
 * Form surface for registering a parking car and payment slip.
 */
class CarRegisterFormFragment : BaseFragment<FragmentVehicleRegisterBinding>(), ReceiptPaymentSlipAdapter.AdapterCallback {

    override val screenType = TrackingName.VIEW_PARKING_CAR_REGISTER_FORM

    override val screenName: String = "CarRegisterFormFragment"

    val formViewModel: CarRegisterViewModel by activityViewModel()

    private val adapter by lazy { ReceiptPaymentSlipAdapter(this) }

    /** A new form is a new registration: the activity-wide view model still holds the last car's entries. */
    override fun loadData() {
        formViewModel.run {
            listOf(vehiclePlate, octopusNumber, octopusNumber2, creditCardNumber).forEach { it.value = "" }
            tncAccepted.value = false
            isVehiclePlateValid.value = true
        }
    }

    override fun onViewsReady() {
        val binding = binding
        binding.recyclerView.setup(adapter)
        // Throws if payments is null or empty. The first payment becomes the default selection
        // before the observers attach.
        onSelect(formViewModel.payments.value!!.first())
        binding.titleLayout.appBar?.navigationClicks()?.subscribe {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Tapping the terms text toggles the checkbox, and that toggle then writes tncAccepted
        // through checkedChanges.
        binding.textView.clicks().subscribe { binding.checkBox.toggle() }
        val checked = formViewModel.tncAccepted.value == true
        // Restored before subscribing. checkedChanges emits the current state on subscription,
        // which writes the same value back.
        binding.checkBox.isChecked = checked
        binding.checkBox.checkedChanges().subscribe { isChecked -> formViewModel.tncAccepted.value = isChecked }

        // Plate number: upper case, at most 8 characters
        val plateInput = binding.editTextThird.binding.inputField
        plateInput.filters = arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(8))
        // Values come from the activity-scoped CarRegisterViewModel, so they survive this fragment's view
        // being recreated within the activity.
        binding.editTextThird.text = formViewModel.vehiclePlate.value ?: ""
        plateInput.textChanges().skipInitialValue().subscribe { text -> formViewModel.vehiclePlate.value = text.toString() }

        binding.editText.text = formViewModel.octopusNumber.value ?: ""
        // The key listener accepts only the digits 0-9.
        binding.editText.binding.inputField.keyListener = DigitsKeyListener.getInstance("1234567890")
        binding.editText.binding.inputField.textChanges().skipInitialValue().subscribe { text -> formViewModel.octopusNumber.value = text.toString() }

        // Single centered digit
        val digitInput = binding.editTextSecond
        digitInput.text = formViewModel.octopusNumber2.value ?: ""
        digitInput.binding.inputField.keyListener = DigitsKeyListener.getInstance("1234567890")
        digitInput.binding.inputField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
        digitInput.binding.inputField.gravity = Gravity.CENTER
        digitInput.binding.inputLayout.hint = " "
        digitInput.binding.inputField.hint = " "
        digitInput.binding.inputField.textChanges().skipInitialValue().subscribe { text -> formViewModel.octopusNumber2.value = text.toString() }

        val slipLayout = binding.maskedEditLayout
        slipLayout.binding.inputLayout.hint = formatString(R.string.parkingPaymentSlipHint2)
        slipLayout.binding.maskedInput.hint = formatString(R.string.parkingPaymentSlipHint2)
        slipLayout.binding.maskedInput.setText(formViewModel.creditCardNumber.value ?: "")
        // textChanges emits the current text on subscription, so creditCardNumber is written once with
        // the restored text.
        slipLayout.binding.maskedInput.textChanges().subscribe { text ->
            formViewModel.creditCardNumber.value = text.toString()
        }

        // The click only starts the plate check. The results arrive through eventLicensePlateAvailable
        // and eventActionFailed.
        binding.button.clicks().subscribe { formViewModel.checkLicensePlateAvailability() }
    }

    override fun onAfterViewsReady() {
        formViewModel.enableNext.observe(viewLifecycleOwner) { valid -> binding.button.isEnabled = valid }
        formViewModel.payments.observe(viewLifecycleOwner) { items -> adapter.replaceAll(items) }
        formViewModel.eventLicensePlateAvailable.observe(viewLifecycleOwner) { event ->
            val available = event.getContentIfNotHandled() ?: return@observe
            formViewModel.isVehiclePlateValid.value = available
            // The car's card comes next (the card steps), then its parking settings.
            if (available) findNavController().navigate(CarRegisterFormFragmentDirections.actionToSelectionPayment())
        }
        formViewModel.eventActionFailed.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { checkAccess(it, true) } }
        formViewModel.isVehiclePlateValid.observe(viewLifecycleOwner) { valid ->
            binding.editTextThird.hasError = !valid
        }
    }

    override fun onAddReceipt(item: PaymentSlipViewItem) = Unit

    override fun onDeleteReceipt(item: PaymentSlipViewItem) = Unit

    override fun onSelect(item: PaymentSlipViewItem) {
        formViewModel.selectedPaymentMethod.value = item
    }
}
