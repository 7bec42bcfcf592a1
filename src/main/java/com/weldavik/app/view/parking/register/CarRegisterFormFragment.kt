package com.weldavik.app.view.parking.register

import app.ui.adapters.CheckboxPaymentAdapter
import app.ui.adapters.PaymentSlipListener
import app.ui.adapters.PaymentSlipViewItem
import app.screen.TrackingName
import android.content.Context
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.Gravity
import app.view.base.BaseFragment
import carregister.FormCallback
import carregister.UpperCaseKeyListener
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentVehicleRegisterBinding
import extensions.change
import extensions.primaryClicks
import extensions.setup
import com.weldavik.app.widget.base.observable.clicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.viewmodel.ParkingViewModel
import register.FormViewModel

/**
 * Form surface for registering a parking car and payment slip.
 */
class CarRegisterFormFragment : BaseFragment<FragmentVehicleRegisterBinding>(), PaymentSlipListener {

    var callback: FormCallback? = null

    private val screen = TrackingName.VIEW_PARKING_CAR_REGISTER_FORM

    override val screenName: String = "CarRegisterFormFragment"

    private val parkingViewModel: ParkingViewModel by activityViewModel()

    val formViewModel: FormViewModel by activityViewModel()

    private val adapter by lazy { CheckboxPaymentAdapter(this) }

    override fun onViewsReady() {
        val binding = binding
        binding.recyclerView.setup(adapter)
        // Throws if slipItems is null or empty. The first slip becomes the default selection
        // before the observers attach.
        onSlipChanged(formViewModel.slipItems.value!!.first())
        binding.titleLayout.appBar?.primaryClicks()?.subscribe {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Tapping the terms text toggles the checkbox, and that toggle then writes agreedToTerms
        // through checkedChanges.
        binding.tncTextView.clicks().subscribe { binding.checkBox.toggle() }
        val checked = formViewModel.agreedToTerms.value == true
        // Restored before subscribing. checkedChanges emits the current state on subscription,
        // which writes the same value back.
        binding.checkBox.isChecked = checked
        binding.checkBox.checkedChanges().subscribe { isChecked -> formViewModel.agreedToTerms.value = isChecked }

        // Plate number: upper case, at most 8 characters
        val plateInput = binding.editTextThird.binding.inputEditText
        plateInput.filters = arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(8))
        plateInput.keyListener = UpperCaseKeyListener()
        // Values come from the activity-scoped FormViewModel, so they survive this fragment's view
        // being recreated within the activity.
        binding.editTextThird.setText(formViewModel.plateNumber.value ?: "")
        binding.editTextThird.change().subscribe { text -> formViewModel.plateNumber.value = text.toString() }

        binding.editText.setText(formViewModel.secondValue.value ?: "")
        // The key listener accepts only the digits 0-9.
        binding.editText.binding.inputEditText.keyListener = DigitsKeyListener.getInstance("1234567890")
        binding.editText.change().subscribe { text -> formViewModel.secondValue.value = text.toString() }

        // Single centered digit
        val digitInput = binding.editEditTextSecond
        digitInput.setText(formViewModel.thirdValue.value ?: "")
        digitInput.binding.inputEditText.keyListener = DigitsKeyListener.getInstance("1234567890")
        digitInput.binding.inputEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
        digitInput.binding.inputEditText.gravity = Gravity.CENTER
        digitInput.binding.inputLayout.hint = " "
        digitInput.binding.inputEditText.hint = " "
        digitInput.change().subscribe { text -> formViewModel.thirdValue.value = text.toString() }

        val slipLayout = binding.maskedEditLayout
        slipLayout.binding.inputLayout.hint = formatString(R.string.parkingPaymentSlipHint2)
        slipLayout.binding.edittextMasked.hint = formatString(R.string.parkingPaymentSlipHint2)
        slipLayout.setText(formViewModel.maskedValue.value ?: "")
        // textChanges emits the current text on subscription, so maskedValue is written once with
        // the restored text.
        slipLayout.binding.edittextMasked.textChanges().subscribe { text ->
            formViewModel.maskedValue.value = text.toString()
        }

        // The click only starts validation. The results arrive through validateEvent,
        // completeEvent and the error observers.
        binding.nextButton.clicks().subscribe { formViewModel.validate() }
    }

    override fun onAfterViewsReady() {
        formViewModel.validateEvent.observe(viewLifecycleOwner) { valid -> binding.nextButton.isEnabled = valid }
        formViewModel.completeEvent.observe(viewLifecycleOwner) { callback?.onFormCompleted() }
        formViewModel.slipItems.observe(viewLifecycleOwner) { items -> adapter.submitList(items) }
        // onSlipChanged writes selectedSlip, and this observer pushes it back to the adapter to
        // show the selection.
        formViewModel.selectedSlip.observe(viewLifecycleOwner) { item -> adapter.setSelectedItem(item) }
        formViewModel.nameText.observe(viewLifecycleOwner) { name -> binding.titleLayout.setTitle(name) }
        formViewModel.errorEvent.observe(viewLifecycleOwner) { error -> showError(error) }
        formViewModel.inlineError.observe(viewLifecycleOwner) { error -> binding.maskedEditLayout.setError(error) }
        parkingViewModel.locations.observe(viewLifecycleOwner) { locations -> adapter.setLocations(locations) }
    }

    override fun onSlipAccepted(item: PaymentSlipViewItem) = Unit

    override fun onSlipRejected(item: PaymentSlipViewItem) = Unit

    override fun onSlipChanged(item: PaymentSlipViewItem) {
        formViewModel.selectedSlip.value = item
    }

    /**
     * The host activity must implement FormCallback. Otherwise attaching fails right away with a
     * ClassCastException, not later at form completion.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as FormCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun getScreenType() = screen
}
