/*
 * Backs a payment screen: it loads the user's payment methods, lets one be picked, starts adding a
 * new method and confirms the payment with a password or biometrics. Results go out through
 * LiveData, mostly wrapped in Event so that a one-off signal is handled once. A password typed
 * into authPassword is checked by an observer that init registers and onCleared removes, which
 * drives authPasswordError and canProceedAuth. Each repository call runs in viewModelScope, with
 * isLoading set true before the call and false after it. A wrong password counts authAttemptCount
 * down from 5, and the user is logged out when it reaches zero.
 */
package com.weldavik.app.view.payment.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.Translation
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.app_utils.general.validator.IValidator
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.extension.Event
import com.weldavik.app.extension.localize
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.PaymentType
import com.weldavik.app.model.enums.error.ErrorKey
import com.weldavik.app.model.wallet.PaymentMethod
import com.weldavik.app.repository.wallet.IPaymentRepository
import com.weldavik.app.service.base.IBioAuthService

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class PaymentViewModel(
    private val paymentRepository: IPaymentRepository,
    private val localManager: ILocaleManager,
    appManager: IAppManager,
    private val userManager: IUserManager,
    private val bioAuthService: IBioAuthService,
    private val preSelectedPaymentId: Int? = null
) : ViewModel(), KoinComponent {

    /**
     * The form observer consumes this Event's content, but authBeforePayment reads it with
     * peekContent, so the typed password is still sent after the observer has handled it.
     */
    val authPassword: MutableLiveData<Event<String>> = MutableLiveData()
    val authPasswordError: MutableLiveData<Event<String>> = MutableLiveData()
    val isLoading: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val isPayableWithNewPayment: MutableLiveData<Boolean> = MutableLiveData()
    val canProceedAuth: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val isBioAuthAvailable = MutableLiveData<Boolean>()
    /**
     * Remaining password tries. Only the incorrect-password error key lowers it, and nothing shown
     * here resets it.
     */
    val authAttemptCount: MutableLiveData<Int> = MutableLiveData(5)
    val selectedPaymentId = MutableLiveData<Int>()
    val paymentUrl: MutableLiveData<Event<String>> = MutableLiveData()
    val tnc = MutableLiveData("")
    val pp = MutableLiveData("")

    /**
     * Resolved lazily from Koin by name, so the lookup first happens when a non-empty password
     * arrives.
     */
    private val passwordValidator: IValidator<String> by inject(named("validator.password"))

    val paymentMethods: MutableLiveData<Event<List<PaymentMethod>?>> = MutableLiveData()
    val getPaymentMethodsFailed: MutableLiveData<Event<ApiError?>> = MutableLiveData()
    val addPaymentMethodFailed: MutableLiveData<Event<ApiError?>> = MutableLiveData()
    val paymentAuthSuccess: MutableLiveData<Event<Unit?>> = MutableLiveData()
    val paymentAuthFailed: MutableLiveData<Event<ApiError?>> = MutableLiveData()
    /**
     * Carries an action instead of a result. selectPaymentTrigger fires only when whoever consumes
     * this event invokes the lambda.
     */
    val paymentActionAttempt: MutableLiveData<Event<suspend () -> Unit>> = MutableLiveData()
    val selectPaymentTrigger: MutableLiveData<Event<Int>> = MutableLiveData()

    /**
     * A non-empty password is validated: a pass clears the error text and a fail sets the
     * long-password message, and canProceedAuth mirrors the result. Null or empty content clears
     * the error and blocks proceeding.
     */
    private var formObserver = Observer<Event<String>> {
        val password = it.getContentIfNotHandled()
        if (password != null && password.isNotEmpty()) {
            val validPassword = passwordValidator.validate(password)
            authPasswordError.value = Event(
                if (validPassword) "" else localManager.string(R.string.input_password_validation_long)
            )
            canProceedAuth.value = Event(validPassword)
        } else {
            authPasswordError.value = Event("")
            canProceedAuth.value = Event(false)
        }
    }

    init {
        // observeForever has no lifecycle owner, so this observer stays attached until onCleared
        // removes it.
        authPassword.observeForever(formObserver)
        // Biometrics are offered only when the device can authenticate and the stored biometric
        // token equals the current user's encrypted member number. After a different user logs in,
        // the two differ and the option is off.
        val canBioAuth = (bioAuthService.canAuthenticate()
            && appManager.biometricData?.token == userManager.user?.encryptedMemberNumber)
        isBioAuthAvailable.value = canBioAuth
        // Set here so that the headline is in place before biometricAuthBeforePayment calls
        // authenticate.
        bioAuthService.headline = localManager.string(R.string.nav_payment_confirmation)
    }

    fun biometricAuthBeforePayment() {
        // isBioAuthAvailable is always set in init, so this returns whenever biometrics were ruled
        // out there.
        if (isBioAuthAvailable.value == false) {
            return
        }
        viewModelScope.launch {
            bioAuthService.authenticate().subscribe {
                // Only a true result posts paymentAuthSuccess, the same event the password path
                // uses. False emits nothing, so no failure event fires and authAttemptCount is
                // unchanged.
                if (it) {
                    paymentAuthSuccess.value = Event(Unit)
                }
            }
        }
    }

    override fun onCleared() {
        authPassword.removeObserver(formObserver)
    }

    fun loadPaymentMethods() {
        viewModelScope.launch {
            isLoading.value = Event(true)
            val res = paymentRepository.getPaymentMethodInfo()

            // Cleared before the status branch, so success, error and any other status all end
            // with loading off.
            isLoading.value = Event(false)
            when (res.status) {
                ApiStatus.SUCCESS -> {
                    val resData = res.data?.methods.orEmpty()
                    // A preselected id wins only if the server list contains it. The in-app
                    // entries appended below are not in resData, so they can never be preselected.
                    // If neither this nor a server default matches, selectedPaymentId keeps its
                    // previous value.
                    when {
                        // With a preselected id of 7 and server ids 3 and 7, 7 is picked even if 3
                        // is the default. With ids 3 and 5 where 5 is the default, 5 is picked.
                        preSelectedPaymentId != null && resData.any {
                            it.id == preSelectedPaymentId
                        } -> selectedPaymentId.value = preSelectedPaymentId

                        // Reads res.data?.methods directly. A null list gives null here, not true,
                        // so this branch is skipped just as it would be for the empty resData.
                        res.data?.methods?.any { it.isDefault == true } == true ->
                            selectedPaymentId.value = res.data?.methods?.find {
                                it.isDefault == true
                            }?.id
                    }
                    // Published once the pick is made, so that the rows check the method that pays.
                    // WeChat Pay, Alipay HK and Alipay are always offered, under fixed negative ids
                    paymentMethods.value = Event(resData.toMutableList().apply {
                        // Appended after the server entries, so these three always come last in
                        // the published list.
                        add(PaymentMethod(-2, PaymentType.WECHAT_PAY.value, ""))
                        add(PaymentMethod(-3, PaymentType.ALIPAY_HK.value, ""))
                        add(PaymentMethod(-4, PaymentType.ALIPAY.value, ""))
                    })
                    // Only server-returned methods count toward the limit of 5. The in-app
                    // entries added above are not counted.
                    isPayableWithNewPayment.value = resData.size < 5
                    // Set only on success. An error leaves the previous text, which starts as an
                    // empty string.
                    tnc.value = res.data?.text?.tnc?.body.localize()
                    pp.value = res.data?.text?.pp?.body.localize()
                }
                // Only ERROR publishes a failure. Any other status falls through to the empty
                // branch, and only loading has been cleared.
                ApiStatus.ERROR -> {
                    getPaymentMethodsFailed.value = Event(res.error)
                }
                else -> {}
            }
        }
    }

    fun selectPayment() {
        // selectedPaymentId is read when the lambda runs, not when selectPayment is called. It
        // must hold a value by then, since !! throws on null.
        paymentActionAttempt.value = Event {
            selectPaymentTrigger.value = Event(selectedPaymentId.value!!)
        }
    }


    fun addPaymentMethod() {
        viewModelScope.launch {
            isLoading.value = Event(true)
            val res = paymentRepository.addPaymentMethod()

            isLoading.value = Event(false)
            when (res.status) {
                ApiStatus.SUCCESS -> {
                    res.data?.apply {
                        // A success without a url emits an empty string. A success with null data
                        // emits nothing.
                        paymentUrl.value = Event(url ?: "")
                    }
                }
                ApiStatus.ERROR -> {
                    addPaymentMethodFailed.value = Event(res.error)
                }
                else -> {}
            }
        }
    }

    fun authBeforePayment() {
        viewModelScope.launch {
            isLoading.value = Event(true)
            // With no password entered, an empty string is sent.
            val res = paymentRepository.authBeforePayment(authPassword.value?.peekContent() ?: "")

            isLoading.value = Event(false)
            when (res.status) {
                ApiStatus.SUCCESS -> {
                    paymentAuthSuccess.value = Event(Unit)
                }
                ApiStatus.ERROR -> {
                    // Only the incorrect-password key costs an attempt. Any other error is passed
                    // on unchanged in the else branch.
                    if (res.error?.error?.key == ErrorKey.REDEEM_AUTH_PASSWORD_INCORRECT.value) {
                        // !! relies on the initial value of 5. The count is only ever decremented
                        // here.
                        val currentCount = authAttemptCount.value!!
                        authAttemptCount.value = (currentCount - 1)
                        // Starting from 5, five wrong passwords give 4, 3, 2, 1, 0. At 0 a 401
                        // ApiError is emitted and the user is logged out instead of being shown a
                        // count.
                        if ((authAttemptCount.value ?: 0) == 0) {
                            paymentAuthFailed.value = Event(ApiError(401))
                            userManager.logout()
                        } else {
                            // Keeps the server error but replaces its translations with one
                            // localized message, the same text under all three language codes,
                            // with the remaining count filled in, such as "4" after the first
                            // miss.
                            paymentAuthFailed.value = Event(
                                res.error?.copy(
                                    error = res.error?.error?.copy(
                                        translations = listOf(
                                            Translation(
                                                "en",
                                                localManager
                                                    .string(
                                                        R.string.alert_payment_auth_failed_body,
                                                        authAttemptCount.value.toString()
                                                    )
                                            ),
                                            Translation(
                                                "zh-hk",
                                                localManager
                                                    .string(
                                                        R.string.alert_payment_auth_failed_body,
                                                        authAttemptCount.value.toString()
                                                    )
                                            ),
                                            Translation(
                                                "zh-cn",
                                                localManager
                                                    .string(
                                                        R.string.alert_payment_auth_failed_body,
                                                        authAttemptCount.value.toString()
                                                    )
                                            )
                                        )
                                    )
                                )
                            )
                        }
                    } else {
                        // Errors with any other key reach the view as the server sent them.
                        paymentAuthFailed.value = Event(res.error)
                    }
                }
                else -> {}
            }
        }
    }
}
