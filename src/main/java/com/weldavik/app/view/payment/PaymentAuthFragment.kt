package com.weldavik.app.view.payment

import androidx.lifecycle.Observer
import app.biometric2.PasswordViewModel
import app.callbacks3.PaymentAuthProvider
import com.weldavik.app.widget.base.observable.clicks
import app.rx.applyClickableSpans
import com.tormera.ui_utils.extension.hide
import extensions.navigationClicks
import com.tormera.ui_utils.extension.show
import app.rx.textChanges
import app.screen.TrackingName
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPaymentAuthBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Password or biometric confirmation step. The parent fragment must implement PaymentNavigator.
 */
open class PaymentAuthFragment : BaseFragment<FragmentPaymentAuthBinding>() {

    override val screenType: TrackingName = TrackingName.VIEW_PAYMENT_AUTH
    override val screenName = "PaymentAuthFragment"

    private val bioAuthController: PaymentAuthProvider by inject { parametersOf(this) }
    /**
     * Activity-scoped so its events and password outlive this fragment's view.
     */
    val authViewModel: PasswordViewModel by viewModel(ownerProducer = { requireActivity() }) {
        parametersOf(this)
    }

    override fun onViewsReady() {

        binding.run {
            appBar.navigationClicks()
                .subscribe { (requireParentFragment() as PaymentNavigator).onBackPressed() }
            bioAuthButton.clicks().subscribe { bioAuthController.checkBioAuth() }
            nextButton.clicks().subscribe { authViewModel.submit() }
            // Every change is copied into the view model, so submit always reads the current
            // input.
            passwordEditText.textChanges().subscribe { authViewModel.password = it.toString() }

            messageText.run {
                text = getLocalizedString(
                    R.string.top_up_auth_message,
                    userSession.userHint
                )
                // The user hint inside the message becomes a link to the forgot-password screen.
                applyClickableSpans(
                    userSession.userHint to { (requireParentFragment() as PaymentNavigator).navigateToForgetPass() }
                )
            }
        }
    }

    override fun onAfterViewsReady() {
        authViewModel.run {
            // Clears the typed password before leaving, then returns with the event as the request
            // key.
            successEvent.observe(
                viewLifecycleOwner,
                Observer { successEvent ->
                    this@PaymentAuthFragment.binding.passwordEditText.setText("")
                    (requireParentFragment() as PaymentNavigator)
                        .navigateBackToDestination(requestKey = successEvent)
                }
            )
            biometricEnabled.observe(
                viewLifecycleOwner,
                Observer { enabled ->
                    this@PaymentAuthFragment.binding.apply {
                        if (enabled) {
                            bioAuthButton.show()
                        } else {
                            bioAuthButton.hide()
                        }
                    }
                }
            )

            errorMessage.observe(
                viewLifecycleOwner,
                Observer {
                    this@PaymentAuthFragment.handleError(it)
                }
            )
            navigationEvent.observe(
                viewLifecycleOwner,
                Observer {
                    (requireParentFragment() as PaymentNavigator).onBackPressed()
                }
            )
            // Always reports fromBiometrics = true.
            finishEvent.observe(
                viewLifecycleOwner,
                Observer {
                    (requireParentFragment() as PaymentNavigator).onFinish(fromBiometrics = true)
                }
            )
            retryEvent.observe(
                viewLifecycleOwner,
                Observer {
                    // A retry resubmits with whatever password the view model holds.
                    authViewModel.submit()
                }
            )
        }
    }

    override fun loadData() {
        // Submits on load using the password currently stored in the view model.
        authViewModel.submit()
    }
}
