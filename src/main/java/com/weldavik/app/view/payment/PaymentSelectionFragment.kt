/*
 * Lets the user choose a saved payment method, add a new one, or continue with the chosen one, all
 * through a PaymentViewModel that the fragment shares with its activity. onViewsReady wires the
 * buttons and app bar to view model calls, then onAfterViewsReady observes the view model's
 * LiveData. Those observers turn the method list into rows, drive the refresh spinner and enable
 * the continue button once an id is selected. They also move to the auth or payment screen and
 * pass load or add failures to checkAccess. The host activity must implement PaymentStepListener,
 * and the list reloads on every onResume.
 */
package com.weldavik.app.view.payment

import app.screen.TrackingName
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.view.base.BaseFragment
import app.callbacks3.PaymentStepListener
import com.weldavik.app.adapter.PaymentSelectionAdapter
import com.weldavik.app.databinding.FragmentPaymentSelectionBinding
import com.weldavik.app.model.view.PaymentItem
import com.weldavik.app.model.wallet.PaymentMethod
import com.weldavik.app.view.payment.viewModel.PaymentViewModel
import extensions.actionClicks
import extensions.navigationClicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import com.weldavik.app.widget.base.observable.clicks

open class PaymentSelectionFragment : BaseFragment<FragmentPaymentSelectionBinding> () {
    /**
     * Set in onAttach from the host context, so it must not be read before the fragment is
     * attached.
     */
    lateinit var callback: PaymentStepListener

    /**
     * The payment steps of one screen share the activity's view model, so the auth step runs the
     * action that this step chose.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModel { parametersOf(requireActivity(), null) }
    /**
     * Every call below goes through this method, so a subclass that overrides it swaps the view
     * model for the whole screen.
     */
    open fun getViewModel(): PaymentViewModel = paymentViewModel
    /**
     * A row click selects the item's payment id, the same as onItemClicked.
     */
    private val adapterLazy = lazy { PaymentSelectionAdapter(object : PaymentSelectionAdapter.AdapterCallback {
        override fun onSelected(item: PaymentItem) = onItemClicked(item)
    }) }
    open val backEnabled: Boolean = true
    override val screenType: TrackingName = TrackingName.VIEW_PAYMENT_SELECT
    override val screenName: String = "PaymentSelectionFragment"

    /**
     * Runs last in onViewsReady, after the clicks and the adapter are wired; the default does
     * nothing.
     */
    open fun onInitialized() {
    }

    override fun onViewsReady() {
        // The app bar's action and navigation clicks both behave like the system back button.
        binding.appBar.actionClicks().subscribe {
            requireActivity().onBackPressed()
        }
        binding.appBar.navigationClicks().subscribe { requireActivity().onBackPressed() }

        binding.actionButton.clicks().subscribe {
            getViewModel().addPaymentMethod()
        }

        binding.button.clicks().subscribe {
            getViewModel().selectPayment()
        }

        binding.recyclerView.adapter = adapterLazy.value
        binding.refreshLayout.apply {
            // Pull to refresh is off, so the spinner only shows what isLoading and the auth result
            // set.
            isEnabled = false
        }
        onInitialized()
    }

    override fun onAfterViewsReady() {
        // getContentIfNotHandled hands out each event's content once, so an observer registered on
        // a new view does not replay a list, navigation or error that was already handled.
        getViewModel().paymentMethods.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showPaymentMethods(it) }
        }
        getViewModel().isLoading.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { binding.refreshLayout.isRefreshing = it }
        }
        // This value is not wrapped in an event; null means nothing is chosen, so the button stays
        // disabled until a row is clicked.
        getViewModel().selectedPaymentId.observe(viewLifecycleOwner) {
            binding.button.isEnabled = it != null
        }
        // The chosen action runs after the password or biometric step.
        getViewModel().paymentActionAttempt.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navigate(PaymentSelectionFragmentDirections.actionToAuth()) }
        }
        getViewModel().paymentUrl.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navigate(PaymentSelectionFragmentDirections.actionToPayment(it)) }
        }
        getViewModel().getPaymentMethodsFailed.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { checkAccess(it, true) }
        }
        getViewModel().addPaymentMethodFailed.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { checkAccess(it, true) }
        }
    }

    /**
     * The saved cards become rows; the selected id is checked.
     */
    open fun showPaymentMethods(methods: List<PaymentMethod>?) {
        // A null list clears all rows. A method with a null id gets row id 0, and isDefault null
        // shows as not default; for example, id 7 with selectedPaymentId 7 is drawn checked.
        adapterLazy.value.replaceAll(methods.orEmpty().map {
            PaymentItem(it.id ?: 0, it.type, it.expiryDate, null, it.maskedNumber, it.image, it.isDefault == true,
                it.id == getViewModel().selectedPaymentId.value)
        })
    }

    open fun loadPaymentMethods() {
        getViewModel().loadPaymentMethods()
    }

    open fun onBack() {
        //Show View
        binding.refreshLayout.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the auth or payment screen, so the list
        // is fetched again each time.
        loadPaymentMethods()
    }

    open fun onItemClicked(item: PaymentItem) {
        getViewModel().selectedPaymentId.value = item.id
    }

    /**
     * Final so that subclasses cannot skip the listener check; a host without PaymentStepListener
     * fails here with a ClassCastException.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        callback =
            try {
                context as PaymentStepListener
            } catch (e: ClassCastException) {
                throw ClassCastException("must be implement fragment callback")
            }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any result under this key only stops the spinner; the result's key and bundle are
        // ignored.
        setFragmentResultListener("com.weldavik.app.auth.result") { _, _ ->
            binding.refreshLayout.isRefreshing = false
        }
    }

}
