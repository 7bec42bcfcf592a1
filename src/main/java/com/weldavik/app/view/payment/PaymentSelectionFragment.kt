package com.weldavik.app.view.payment

import app.ui.adapters.PaymentSelectAdapter
import app.screen.TrackingName
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import app.nav.terms.SettingsServiceLookup
import app.view.base.BaseFragment
import app.callbacks3.PaymentStepListener
import app.biometric2.PasswordViewModel
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPaymentSelectionBinding
import extensions.addClickStrings
import extensions.addColors
import extensions.setActionListener
import extensions.setup
import app.ads.state.TicketInfo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resources.getColorX
import com.weldavik.app.widget.base.observable.clicks
import viewmodel.BalanceViewModel

open class PaymentSelectionFragment : BaseFragment<FragmentPaymentSelectionBinding> () {
    private val hostViewModelLazy: Lazy<SettingsServiceLookup> = inject { parametersOf(this) }
    lateinit var callback: PaymentStepListener

    open val viewModel: PasswordViewModel
        get() = viewModelLazy.value
    /**
     * The fragment arguments are passed to the view model, which is created on first access.
     */
    private val viewModelLazy: Lazy<PasswordViewModel> = viewModel { parametersOf(arguments) }
    /**
     * A row click writes the item id to passwordError, the same as onItemClicked.
     */
    private val adapterLazy = lazy { PaymentSelectAdapter {
        viewModel.passwordError.value = it.id
    } }
    val balanceViewModelLazy: Lazy<BalanceViewModel> = viewModel()
    open val backEnabled: Boolean = true
    override val analyticsScreen: TrackingName = TrackingName.VIEW_PAYMENT_SELECT
    override val logTag: String = "PaymentSelectionFragment"

    open fun onInitialized() {
    }

    override fun onViewsReady() {
        binding.appBar.setActionListener().subscribe {
            close()
        }

        binding.walletButton.clicks().subscribe {
            openWallet()
        }

        binding.payButton.clicks().subscribe {
            viewModel.requestPayment.value = true
        }

        binding.recyclerView.setup(adapterLazy.value)
        binding.refreshLayout.apply {
            // Pull-to-refresh is off, so the layout serves only as a progress spinner through
            // isRefreshing.
            isEnabled = false
            setColorSchemeColors(requireContext().getColorX(R.color.primaryDark))
        }
        // The first render uses the domain_select_description text. Passing false switches to the
        // first-page text.
        updateDescription(true)
    }

    override fun onAfterViewsReady() {
        viewModel.hintText.observe(viewLifecycleOwner) {
            binding.textView.text = it
        }

        viewModel.closeEvent.observe(viewLifecycleOwner) {
            callback.closePayment()
        }

        viewModel.successEvent.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
            binding.payButton.isEnabled = true
            binding.walletButton.isEnabled = true
            // The controls are re-enabled before the result is handed to the host.
            callback.closePaymentWithResult(viewModel.bundle, RESULT_FINISHED)
        }

        viewModel.confirmError.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
            binding.payButton.isEnabled = true
            binding.walletButton.isEnabled = true
            alert(R.string.error_alert, getString(R.string.please_confirm_data), getString(R.string.ok))
        }

        viewModel.dialogEvent.observe(viewLifecycleOwner) {
            // The second button runs openPaymentWeb. The first only dismisses the alert.
            alert(R.string.error_alert, getString(R.string.payment_waiting_abort), getString(R.string.ok),
                getString(R.string.payment_ignore_abort), viewModel::openPaymentWeb)
        }

        viewModel.toastEvent.observe(viewLifecycleOwner) {
            toast(R.string.payment_in_process, Toast.LENGTH_LONG)
        }

        viewModel.clearEvent.observe(viewLifecycleOwner) {
            answer(listOf(AnswerRequest("")))
        }
    }

    final override fun onBack() {
        //Show View
        binding.refreshLayout.isRefreshing = false
        binding.payButton.isEnabled = true
        binding.walletButton.isEnabled = true
    }

    final override fun onVisible() {
        // While this step is visible, pay and wallet stay disabled under a spinner. onBack,
        // successEvent, confirmError and the auth result listener each turn them back on.
        binding.refreshLayout.isRefreshing = true
        binding.payButton.isEnabled = false
        binding.walletButton.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // The state reloads on every resume, not only the first, so it is current after returning
        // from another screen.
        viewModel.loadState()
    }

    fun updateDescription(hasDomains: Boolean) {

        val policyText = requireContext().getString(R.string.user_guide_text)
        val guideText = requireContext().getString(R.string.domain_select_text)

        val format = if(hasDomains) requireContext().getString(R.string.domain_select_description, policyText, guideText)
                     else requireContext().getString(R.string.domain_select_firstpage_description, policyText, guideText)
        binding.secondText.text = format
        // Both phrases inside the description are clickable and tinted
        binding.secondText.addClickStrings(
            (policyText to { callback.openLink(policyText) }),
            (guideText to { callback.openLink(guideText) }),
        )
        binding.secondText.addColors(
            policyText to requireContext().getColor(2131100384),
            guideText to requireContext().getColor(2131100384),
        )
    }

    open fun onItemClicked(item: TicketInfo) {
        viewModel.passwordError.value = item.id
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host Activity must implement PaymentStepListener, otherwise attaching fails with a
        // ClassCastException. The observers and the description links use this callback.
        callback =
            try {
                context as PaymentStepListener
            } catch (e: ClassCastException) {
                throw ClassCastException("must be implement fragment callback")
            }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any result under this key restores the controls. Its key and bundle are ignored.
        setFragmentResultListener("com.weldavik.app.auth.result") { _, _ ->
            binding.refreshLayout.isRefreshing = false
            binding.payButton.isEnabled = true
            binding.walletButton.isEnabled = true
        }
    }

}
