package com.weldavik.app.view.payment

import android.content.Context
import android.graphics.Color
import android.view.View
import app.biometric2.PasswordViewModel
import app.callbacks3.PaymentCallback
import app.callbacks3.PaymentWebChromeClient
import app.callbacks3.PaymentWebViewClient
import app.enums.CardType
import com.tormera.ui_utils.extension.hide
import extensions.navigationClicks
import com.tormera.ui_utils.extension.show
import app.screen.TrackingName
import app.ui.components.NavigationIconMode
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentWebBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Open so subclasses can expose a different JavaScript bridge through jsBridge2.
 */
open class AddPaymentMethodFragment : BaseFragment<FragmentWebBinding>() {

    override val screenType: TrackingName = TrackingName.VIEW_PAYMENT_ADD

    override val screenName = "AddPaymentMethodFragment"

    private val jsBridge by lazy { AddPaymentMethodJsBridge(this) }

    open val jsBridge2: Any get() = jsBridge
    private val paymentMethodViewModel: PaymentViewModel by inject { parametersOf(this) }

    /**
     * Activity-scoped, so the token id picked on an earlier screen is readable here.
     */
    private val viewModel: PasswordViewModel by viewModel(ownerProducer = { requireActivity() }) {
        parametersOf(this)
    }

    lateinit var fragmentCallback: PaymentCallback
        private set

    override fun onViewsReady() {
        // Finds the method whose tokenId matches passwordError. If there is no list or no match,
        // type is null and the app bar stays visible.
        val type = viewModel.hintText.value
            ?.value?.firstOrNull {
            it.tokenId == viewModel.passwordError.value
        }?.paymentMethodType

        binding.appBar.run {
            // Hosted payment pages bring their own header
            if (type != CardType.HOSTED) {
                show()
            } else {
                hide()
            }
            titleId = R.string.add_payment_method
            leftButtonType = NavigationIconMode.BACK
            navigationClicks()
                .subscribe { requireActivity().onBackPressed() }
        }
        binding.webView.apply {
            show()
            with(settings) {
                domStorageEnabled = true
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportMultipleWindows(true)
                javaScriptCanOpenWindowsAutomatically = true
                // Fixed at 100 so system font scaling does not reflow the payment page.
                textZoom = 100
            }
            // A WebView injects interfaces only into pages loaded afterwards, so this must come
            // before loadUrl. The page calls it as "webViewHandler".
            addJavascriptInterface(jsBridge2, "webViewHandler")
            setBackgroundColor(Color.TRANSPARENT)
            isLongClickable = false
            isHapticFeedbackEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            webViewClient = PaymentWebViewClient(this@AddPaymentMethodFragment)
            webChromeClient = PaymentWebChromeClient(this@AddPaymentMethodFragment)
            // A missing "url" argument loads an empty string.
            loadUrl(arguments?.getString("url").orEmpty())
        }
    }

    /**
     * The host activity must implement PaymentCallback. Otherwise attaching fails, and
     * fragmentCallback is never left uninitialised for the view code.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            fragmentCallback = context as PaymentCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
