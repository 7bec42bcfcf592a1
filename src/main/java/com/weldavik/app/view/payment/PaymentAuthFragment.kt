package com.weldavik.app.view.payment

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.weldavik.app.view.payment.viewModel.PaymentViewModel
import com.weldavik.app.extension.Event
import com.weldavik.app.extension.promptDialog
import com.weldavik.app.widget.base.observable.clicks
import com.tormera.ui_utils.extension.hide
import extensions.navigationClicks
import com.tormera.ui_utils.extension.show
import extensions.textChanges
import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPaymentAuthBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

/**
 * Password or biometric confirmation step. Once confirmed, it runs the action that the payment
 * selection step chose and goes back to that step.
 */
open class PaymentAuthFragment : BaseFragment<FragmentPaymentAuthBinding>() {

    override val screenType: TrackingName = TrackingName.VIEW_PAYMENT_AUTH
    override val screenName = "PaymentAuthFragment"

    /**
     * Activity-scoped so its events and password outlive this fragment's view.
     */
    val authViewModel: PaymentViewModel by activityViewModel {
        parametersOf(requireActivity(), null)
    }

    override fun onViewsReady() {

        binding.run {
            appBar.navigationClicks()
                .subscribe { findNavController().popBackStack() }
            authSecondButton.clicks().subscribe { authViewModel.biometricAuthBeforePayment() }
            authFirstButton.clicks().subscribe { authViewModel.authBeforePayment() }
            // Every change is copied into the view model, so submit always reads the current
            // input.
            passwordEditText.textChanges().subscribe { authViewModel.authPassword.value = Event(it.toString()) }

            messageTextView.run {
                text = getLocalizedString(R.string.top_up_auth_message)
            }
        }
    }

    override fun onAfterViewsReady() {
        authViewModel.run {
            // Clears the typed password before leaving, then runs the chosen payment action and
            // returns to the step that chose it.
            paymentAuthSuccess.observe(
                viewLifecycleOwner,
                Observer { successEvent ->
                    successEvent.getContentIfNotHandled() ?: return@Observer
                    this@PaymentAuthFragment.binding.passwordEditText.text = ""
                    paymentActionAttempt.value?.peekContent()?.let { action -> requireActivity().lifecycleScope.launch { action() } }
                    findNavController().popBackStack()
                }
            )
            canProceedAuth.observe(viewLifecycleOwner) { this@PaymentAuthFragment.binding.authFirstButton.isEnabled = it.peekContent() }
            authPasswordError.observe(viewLifecycleOwner) { this@PaymentAuthFragment.binding.passwordEditText.errorMessage = it.peekContent() }
            isBioAuthAvailable.observe(
                viewLifecycleOwner,
                Observer { enabled ->
                    this@PaymentAuthFragment.binding.apply {
                        if (enabled) {
                            authSecondButton.show()
                        } else {
                            authSecondButton.hide()
                        }
                    }
                }
            )

            // A wrong password shows the attempts left; the last one logs the member out.
            paymentAuthFailed.observe(
                viewLifecycleOwner,
                Observer { event ->
                    event.getContentIfNotHandled()?.let {
                        // The view model puts the attempts left into the error's message: the member reads it in the
                        // graph's prompt (a graph without one shows the generic error, as before).
                        val navController = findNavController()
                        if (navController.graph.findNode(R.id.navigation_dialog_prompt) == null) this@PaymentAuthFragment.checkAccess(it, true)
                        else if (this@PaymentAuthFragment.checkAccess(it, false)) navController.promptDialog("$screenName.failed",
                            getLocalizedString(R.string.prompt_error_title), it.error?.message(currentLocale()) ?: getLocalizedString(R.string.prompt_generic_error_message), getLocalizedString(R.string.prompt_ok))
                    }
                }
            )
        }
    }
}
