/*
 * Runs a reward detail screen: it holds the reward, works out which redemption option and screen
 * state to show, limits the quantity to redeem, and redeems by points, by a saved payment, or by
 * WeChat Pay or Alipay. The init block stores the constructor reward and subscribes to pay-result
 * and login streams. A login, or an outside call, runs getRewardDetail, which stores the fetched
 * reward and passes its options to init(options). That marks options enabled and calls select,
 * which sets rewardState, availableQuantity and resets redeemQuantity to 1. Direct pay runs in two
 * steps: attemptRedeemWithDirectPay stores pendingPaymentInfo and opens the payment service, and a
 * successful pay result then calls redeem with that stored id.
 */
package com.weldavik.app.view.rewards.reward.viewModel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.app_utils.extension.isTrue
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.application.MainApplication
import com.weldavik.app.extension.Event
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.PaymentType
import com.weldavik.app.model.enums.error.ErrorKey
import com.weldavik.app.model.enums.firebase.LogType
import com.weldavik.app.model.enums.rewards.RewardStockStatus
import com.weldavik.app.model.enums.rewards.RewardType
import com.weldavik.app.model.payment.PaymentResult
import com.weldavik.app.model.rewards.RedeemParams
import com.weldavik.app.model.rewards.RedemptionOption
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.repository.app.IAppRepository
import com.weldavik.app.repository.rewards.IRewardsRepository
import com.weldavik.app.service.base.IAlipayService
import com.weldavik.app.service.base.IFirebaseService
import com.weldavik.app.service.base.IWeChatService
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * item seeds the reward LiveData until getRewardDetail replaces it with the fetched copy.
 */
class RewardDetailViewModel(
    item: Reward,
    private val appRepository: IAppRepository,
    private val rewardsRepository: IRewardsRepository,
    private val userManager: IUserManager,
    private val localeManager: ILocaleManager,
    private val firebaseService: IFirebaseService,
    private val weChatService: IWeChatService,
    private val alipayService: IAlipayService
): ViewModel() {
    /**
     * These handlers are only reached through the subscriptions made in the init block, which pass
     * the view model in as model.
     */
    companion object {
        /**
         * A successful WeChat payment finishes the redemption using the directPayId kept in
         * pendingPaymentInfo. A failure posts an error event, and postValue lets the callback
         * arrive on any thread.
         */
        private fun onWeChatPayResult(model: RewardDetailViewModel, isSuccess: Boolean) {
            if (isSuccess) {
                model.redeemWithDirectPay()
            } else {
                model.paymentMethodProcessFailed.postValue(Event(ApiError(-1)))
            }
        }

        /**
         * Same flow as the WeChat handler, for Alipay results.
         */
        private fun onAlipayPayResult(model: RewardDetailViewModel, isSuccess: Boolean) {
            if (isSuccess) {
                model.redeemWithDirectPay()
            } else {
                model.paymentMethodProcessFailed.postValue(Event(ApiError(-1)))
            }
        }

        /**
         * Logging in refetches the reward, since option availability depends on the user. Logging
         * out only switches the state, without calling select.
         */
        private fun onLoginStatusChanged(model: RewardDetailViewModel, isLoggedIn: Boolean) {
            if (isLoggedIn) {
                model.isLoading.value = Event(true)
                model.getRewardDetail()
            } else {
                model.rewardState.value = RewardState.LOGIN_REGISTER
            }
        }
    }

    /**
     * Most values come from select. init sets REDEEM_READY, and the login handler sets
     * LOGIN_REGISTER directly.
     */
    enum class RewardState {
        LOGIN_REGISTER,
        OUT_OF_STOCK,
        REDEEM_READY,
        REACHED_ALLOWED_QUANTITY,
        NO_POINT,
        REDEEM_QUANTITY,
        AVAILABLE,
        NONE
    }

    // region LiveData

    val redeemQuantity = MutableLiveData<Int>()
    /**
     * Upper bound for increaseQuantity, equal to the smallest of the point, stock, user and member
     * limits.
     */
    val availableQuantity = MutableLiveData<Int>()
    val rewardState = MutableLiveData(RewardState.NONE)
    val isLoading = MutableLiveData<Event<Boolean>>()
    val isDetailLoading = MutableLiveData<Event<Boolean>>()
    val reward = MutableLiveData<Reward>()
    val redemptionOptions = MutableLiveData<List<RedemptionOption>>(listOf())
    /**
     * Must be non-null before redeem runs, because redeem reads its id with !!.
     */
    val selectedRedemptionOption = MutableLiveData<RedemptionOption?>(null)
    /**
     * Only written on REDEEM_QUANTITY paths, so other states keep whatever message was there
     * before.
     */
    val quantityRelatedMessage = MutableLiveData<String>()
    val quantityRelatedMessageEnabled = MutableLiveData<Boolean>()

    val getRewardDetailSuccess = MutableLiveData<Event<Unit>>()
    val getRewardDetailFail = MutableLiveData<Event<ApiError?>>()
    val redeemSuccess = MutableLiveData<Event<Unit>>()
    val redeemFail = MutableLiveData<Event<ApiError?>>()
    val redeemFailNotEnoughStock = MutableLiveData<Event<Unit>>()
    val redeemFailOutOfStock = MutableLiveData<Event<Unit>>()
    val redeemFailRewardExpired = MutableLiveData<Event<Unit>>()
    val redeemFailRemainInventory = MutableLiveData<Event<String>>()

    val paymentMethodProcessSuccess = MutableLiveData<Event<Int>>()
    val paymentMethodProcessFailed = MutableLiveData<Event<ApiError>>()

    /**
     * Holds the in-app payment result between starting a payment and its callback, and is cleared
     * when redemption finishes.
     */
    private val pendingPaymentInfo = MutableLiveData<PaymentResult?>()

    /**
     * Releases the service subscriptions when the view model is cleared.
     */
    private val clearActions = mutableListOf<() -> Unit>()

    // endregion

    private fun init(options: List<RedemptionOption>?) {
        // With no options the list is stored as empty and the state is left unchanged.
        if (options.isNullOrEmpty()) {
            this.redemptionOptions.value = options ?: listOf()
            return
        }
        val redemptionOptions = options

        // Mutates the option objects in place. An option is enabled when the user's points cover
        // at least one unit and the reward is available. When logged out, every option is enabled.
        val redemptionOptionsChecked = redemptionOptions.map { option ->
            option.enabled = ((redeemQuantityByPoint(option) > 0)
                    && (reward.value?.let { available(it) } == true))
                    || !userManager.isUserLoggedIn()
            return@map option
        }

        // With 3 options and 1 enabled, that one becomes the default. With 2 enabled there is no
        // default.
        val enabledOptionsCount = redemptionOptionsChecked.count { it.enabled }

        // only preselected when exactly one option is enabled
        val defaultOption = redemptionOptionsChecked.firstOrNull {
            enabledOptionsCount == 1 && it.enabled
        }
        defaultOption?.let {
            selectedRedemptionOption.value = it
            it.selected = true

            select(it)
        }

        // With no single default, state is computed from the first option even though it isn't
        // marked selected. If nothing is enabled, this usually shows something like NO_POINT.
        if (defaultOption == null) {
            select(redemptionOptionsChecked.first())
        }
        // select(first) already set a state above. With several enabled options REDEEM_READY
        // replaces it until the user picks one.
        if (enabledOptionsCount > 1 && userManager.isUserLoggedIn()) {
            this.rewardState.value = RewardState.REDEEM_READY
        } else if (enabledOptionsCount == 1 && userManager.isUserLoggedIn()) {
            this.rewardState.value = RewardState.REDEEM_READY
            // Always found, because the default option was marked selected a few lines above.
            val oneAndOnlyOption = redemptionOptionsChecked.first {
                it.selected
            }
            // Recomputes state for the single option, so select's result replaces REDEEM_READY
            // here.
            selectRedemptionOption(oneAndOnlyOption)
        } else if (!userManager.isUserLoggedIn()) {
            // When logged out, select yields LOGIN_REGISTER for the first option.
            selectRedemptionOption(redemptionOptionsChecked.first())
        }
        // Assigned last so the observed list is the checked one, after selectRedemptionOption has
        // written its own copy.
        this.redemptionOptions.value = redemptionOptionsChecked
    }

    /**
     * A null userQuantity counts as available, because null differs from 0.
     */
    private fun available(reward: Reward): Boolean {
        if (reward.stockStatus == RewardStockStatus.ABUNDANCE
            && reward.userQuantity != 0) {
            return true
        }
        return false
    }

    private fun select(redemptionOption: RedemptionOption) {
        // Without a reward nothing is recomputed.
        val reward = this.reward.value ?: return

        val readOnly = reward.readOnly.isTrue()
        val memberQuantity = reward.memberQuantity ?: 0
        val stockQuantity = reward.stockQuantity ?: 0
        val userQuantity = reward.userQuantity ?: 0
        val pointQuantity = redeemQuantityByPoint(redemptionOption)

        // Example: points 5, stock 10, user 3, member 4 gives a minimum of 3.
        val minimumQuantity = listOf(
            pointQuantity,
            stockQuantity,
            userQuantity,
            memberQuantity
        ).minOrNull() ?: memberQuantity

        // True when the member cap is the binding limit and above 1. Example: points 9, stock 9,
        // user 9, member 4 gives a minimum of 4, which equals the member cap.
        val isReachedMaximumQuantity = minimumQuantity > 1
                && minimumQuantity == memberQuantity

        // Checks run in priority order: read-only, then logged out, stock, user quota, points. The
        // first match wins.
        val status = if (readOnly) {
            RewardState.NONE
        } else if (!userManager.isUserLoggedIn()) {
            RewardState.LOGIN_REGISTER
        } else if (stockQuantity <= 0
            || reward.stockStatus == RewardStockStatus.OUT_OF_STOCK) {
            RewardState.OUT_OF_STOCK
        } else if (userQuantity <= 0
            || reward.stockStatus == RewardStockStatus.REACHED_ALLOWED_QUANTITY) {
            RewardState.REACHED_ALLOWED_QUANTITY
        } else if (pointQuantity <= 0){
            RewardState.NO_POINT
        } else if (isReachedMaximumQuantity) {
            quantityRelatedMessage.value = localeManager.string(R.string.lbl_rewards_warning_reached_maximum_quantity_normal_case)
            RewardState.REDEEM_QUANTITY
        } else {
            // These flags compare the user's remaining quota and the stock against the per-member
            // cap.
            val reachedRemainingQuota = userQuantity < memberQuantity
            val reachedStockLimit = stockQuantity < memberQuantity

            // Since the minimum can't exceed pointQuantity, this means points are the limit and
            // they are below the member cap, for a paid option. Example: points 2, stock 10, user
            // 5, member 4 gives a minimum of 2, which falls in 2 until 4.
            val warningMessage = if (minimumQuantity in pointQuantity until memberQuantity
                && redemptionOption.point != 0) {
                localeManager.string(R.string.lbl_rewards_warning_reached_maximum_quantity)
            } else if (reachedStockLimit && reachedRemainingQuota && userQuantity == stockQuantity) {
                localeManager.string(R.string.lbl_rewards_warning_reached_stock_limit_and_remaining_quota)
            } else if (reachedRemainingQuota && stockQuantity > userQuantity) {
                localeManager.string(R.string.lbl_rewards_warning_reached_remaining_quota)
            } else if (reachedStockLimit && userQuantity > stockQuantity) {
                localeManager.string(R.string.lbl_rewards_warning_reached_stock_limit)
            } else {
                ""
            }
            // A member cap of 1 means no quantity stepper, so the state is AVAILABLE and no
            // message is set.
            if (memberQuantity > 1) {
                quantityRelatedMessage.value = warningMessage
                RewardState.REDEEM_QUANTITY
            } else {
                RewardState.AVAILABLE
            }

        }
        this.rewardState.value = status
        this.availableQuantity.value = minimumQuantity
        // Each option change resets the chosen quantity to 1.
        this.redeemQuantity.value = 1
    }

    fun getRewardDetail() {
        viewModelScope.launch {
            // Cleared so init picks the selection again from the fresh options.
            selectedRedemptionOption.value = null
            // An empty name shows the full loader. A non-empty or null name shows the detail
            // loader.
            if (reward.value?.name?.isEmpty() == true) {
                isLoading.value = Event(true)
            } else {
                isDetailLoading.value = Event(true)
            }
            // A reward id is required here.
            val result = rewardsRepository.getRewardDetail(reward.value?.id!!)
            // Both loaders are cleared, whichever one was shown.
            isLoading.value = Event(false)
            isDetailLoading.value = Event(false)

            when (result.status) {
                ApiStatus.SUCCESS -> {
                    result.data?.let { newReward ->
                        when (newReward.type) {
                            // Logs a view event keyed by the reward id. Types other than these two
                            // are not logged.
                            RewardType.SPECIAL_OFFER -> firebaseService.logEvent(LogType.EVENT_PRIVILEGE_SPECIAL_OFFERS, newReward.id.toString())
                            RewardType.REGULAR -> firebaseService.logEvent(LogType.EVENT_PRIVILEGE_BONUS_POINTS, newReward.id.toString())
                            else -> {}
                        }



                        // update state
                        reward.value = newReward
                        // Runs after reward is updated, because init and select read reward.value.
                        init(newReward.redemptionOptions)
                    }
                    // Fires even when the response carries no data.
                    getRewardDetailSuccess.value = Event(Unit)
                }
                ApiStatus.ERROR -> {
                    // A missing reward is reported through the same event as an expired one.
                    if (result.error?.error?.key == ErrorKey.REWARD_NOT_FOUND.value) {
                        redeemFailRewardExpired.value = Event(Unit)
                    } else {
                        getRewardDetailFail.postValue(Event(result.error))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Example: current 3 with available 3 stays at 3 and enables the message, because 4 is greater
     * than 3. availableQuantity must already be set by select.
     */
    fun increaseQuantity() {
        val currentQuantity = redeemQuantity.value ?: 0
        redeemQuantity.value = minOf(currentQuantity + 1, availableQuantity.value!!)
        quantityRelatedMessageEnabled.value = currentQuantity + 1 > redeemQuantity.value!!
    }

    /**
     * The quantity never goes below 1, and the limit message is hidden again.
     */
    fun decreaseQuantity() {
        val currentQuantity = redeemQuantity.value ?: 0
        redeemQuantity.value = maxOf(1, currentQuantity - 1)
        quantityRelatedMessageEnabled.value = false
    }

    fun redeemWithPoints() {
        redeem(null, null)
    }

    fun redeemWithPaymentId(paymentId: Int) {
        redeem(paymentId, null)
    }

    /**
     * Passes null when no pending payment is stored.
     */
    private fun redeemWithDirectPay() {
        redeem(null, pendingPaymentInfo.value?.directPayId)
    }

    fun attemptRedeemWithDirectPay(type: PaymentType, activity: Activity? = null) {
        viewModelScope.launch {
            // Drops any earlier pending payment before creating a new order.
            pendingPaymentInfo.value = null
            isLoading.value = Event(true)
            // Stops the coroutine if the reward id or the quantity is missing.
            val params = RedeemParams(
                rewardId = reward.value?.id ?: return@launch,
                quantity = redeemQuantity.value ?: return@launch,
                redemptionOptionId = selectedRedemptionOption.value?.id,
                paymentOption = if (type == PaymentType.WECHAT_PAY) {
                    PaymentType.WECHAT_PAY.value
                } else {
                    type.value
                }
            )
            val result = rewardsRepository.redeemWithInAppPayment(params)
            isLoading.value = Event(false)
            when (result.status) {
                ApiStatus.SUCCESS -> {
                    // Stored before the payment service starts, so the result callback can read
                    // the directPayId.
                    pendingPaymentInfo.value = result.data
                    when (type) {
                        PaymentType.WECHAT_PAY -> {
                            weChatService.pay(result.data?.wechatOrder!!)
                        }
                        PaymentType.ALIPAY, PaymentType.ALIPAY_HK -> {
                            // Alipay needs the calling Activity, so it must be passed for ALIPAY
                            // and ALIPAY_HK.
                            alipayService.pay(activity!!, result.data?.alipayOrder!!)
                        }
                        else -> {}
                    }
                }
                ApiStatus.ERROR -> {
                    redeemFail.value = Event(result.error)
                }
                else -> {}
            }
        }
    }

    /**
     * paymentId is for a saved payment, and directPayId is sent as verification after in-app pay.
     * Both are null for a points redemption.
     */
    private fun redeem(
        paymentId: Int?,
        directPayId: Int?
    ) {
        viewModelScope.launch {
            isLoading.value = Event(true)
            val result = rewardsRepository.redeem(
                params = RedeemParams(
                    rewardId = reward.value?.id!!,
                    quantity = redeemQuantity.value ?: 1,
                    redemptionPaymentId = paymentId,
                    redemptionOptionId = selectedRedemptionOption.value!!.id,
                    verification = directPayId
                )
            )

            // The user is reloaded whatever the outcome, so points and quotas reflect the attempt.
            appRepository.getUser().data?.let {
                userManager.user = it
            }
            isLoading.value = Event(false)
            // The pending payment is used up once redemption has been tried.
            pendingPaymentInfo.value = null
            when (result.status) {
                ApiStatus.SUCCESS -> {
                    redeemSuccess.value = Event(Unit)
                }
                ApiStatus.ERROR -> {
                    // The server error key picks which failure event the screen gets. Unmatched
                    // keys fall through to the generic redeemFail.
                    val errorKey = result.error?.error?.key
                    if (errorKey == ErrorKey.REDEEM_REMAINING_INVENTORY.value) {
                        // Falls back to English when the app locale is unset, and to an empty
                        // message when none is given.
                        val message = result.error?.error?.message(MainApplication.currentLocale ?: Locale.ENGLISH) ?: ""
                        redeemFailRemainInventory.value = Event(message)
                    } else if (errorKey == ErrorKey.REDEEM_OUT_OF_STOCK.value) {
                        redeemFailOutOfStock.value = Event(Unit)
                    } else if (errorKey == ErrorKey.REDEEM_NOT_ENOUGH_STOCK.value
                        || errorKey == ErrorKey.REDEEM_LARGER_THAN_LIMIT.value) {
                        redeemFailNotEnoughStock.value = Event(Unit)
                    } else if (errorKey == ErrorKey.REDEEM_EXPIRED.value
                        || errorKey == ErrorKey.REDEEM_GENERAL_ERROR.value) {
                        redeemFailRewardExpired.value = Event(Unit)
                    } else {
                        redeemFail.value = Event(result.error)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Rewrites every option's selected flag so only the one with a matching id is true, then
     * recomputes state through select.
     */
    fun selectRedemptionOption(option: RedemptionOption) {
        val redemptionOptions = this.redemptionOptions.value?.map {
            it.selected = option.id == it.id
            return@map it
        } ?: listOf()

        this.redemptionOptions.value = redemptionOptions
        selectedRedemptionOption.value = option
        quantityRelatedMessageEnabled.value = false
        select(option)
    }

    /**
     * A point cost of 0 is limited only by the user's remaining quota. Otherwise the count is the
     * user's points divided by the cost, rounded down. Example: 250 points at 100 each gives 2.5,
     * which becomes 2.
     */
    private fun redeemQuantityByPoint(redemptionOption: RedemptionOption): Int {
        val userRewardQuantity = reward.value?.userQuantity ?: 0
        val userPoint = userManager.user?.userPoint ?: 0
        return try {
            if (redemptionOption.point == 0) {
                userRewardQuantity
            } else {
                if (userPoint == 0) {
                    0
                } else {
                    userPoint.toFloat() / redemptionOption.point
                }
            }
        } catch (e: ArithmeticException) {
            if (redemptionOption.point == 0) {
                userRewardQuantity.toFloat()
            } else {
                0f
            }
        }.toInt()
    }

    /**
     * Placed after the property declarations, which Kotlin runs in text order, so reward and
     * clearActions already exist here.
     */
    init {
        this.reward.value = item

        // Each subscription's dispose is queued so onCleared can end it.
        weChatService.onPayResult.subscribe { onWeChatPayResult(this, it) }.let { d -> clearActions.add { d.dispose() } }
        alipayService.onPayResult.subscribe { onAlipayPayResult(this, it) }.let { d -> clearActions.add { d.dispose() } }
        userManager.onLoginStatusChanged.subscribe { onLoginStatusChanged(this, it) }.let { d -> clearActions.add { d.dispose() } }
    }

    /**
     * Disposes every subscription once, and clearing the list stops a second pass from disposing
     * them again.
     */
    override fun onCleared() {
        clearActions.forEach { it() }
        clearActions.clear()
        super.onCleared()
    }
}
