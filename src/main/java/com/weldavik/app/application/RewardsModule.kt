package com.weldavik.app.application

import androidx.fragment.app.FragmentActivity
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.repository.rewards.IRedemptionsRepository
import com.weldavik.app.repository.rewards.IRewardsRepository
import com.weldavik.app.repository.rewards.RedemptionsRepository
import com.weldavik.app.repository.rewards.RewardsRepository
import com.weldavik.app.repository.wallet.IPaymentRepository
import com.weldavik.app.repository.wallet.PaymentRepository
import com.weldavik.app.service.alipay.AlipayService
import com.weldavik.app.service.base.IAlipayService
import com.weldavik.app.view.payment.viewModel.PaymentViewModel
import com.weldavik.app.view.rewards.redemption.viewModel.RedemptionDetailViewModel
import com.weldavik.app.view.rewards.redemption.viewModel.RedemptionUniqueCodeViewModel
import com.weldavik.app.view.rewards.reward.viewModel.RewardDetailViewModel
import com.weldavik.app.view.rewards.reward.viewModel.RewardFilterViewModel
import com.weldavik.app.viewModel.SharedRedemptionsViewModel
import com.weldavik.app.viewModel.SharedRewardsViewModel
import com.weldavik.app.viewModel.SharedWalletViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * The rewards, redemptions, wallet and payment part: its repositories, the Alipay service and the
 * view models its screens inject. The screens that show one reward hand it in as the parameter.
 */
val rewardsModule = module {
    factory<IRewardsRepository> { RewardsRepository(get(), get()) }
    factory<IRedemptionsRepository> { RedemptionsRepository(get(), get()) }
    factory<IPaymentRepository> { PaymentRepository(get(), get()) }
    single<IAlipayService> { AlipayService(get(), get()) }

    viewModel { SharedRewardsViewModel(get(), get()) }
    viewModel { RewardFilterViewModel() }
    viewModel { SharedRedemptionsViewModel(get(), get()) }
    viewModel { SharedWalletViewModel(get(), get(), get()) }
    viewModel { (item: Reward) -> RewardDetailViewModel(item, get(), get(), get(), get(), get(), get(), get()) }
    viewModel { (item: Reward) -> RedemptionDetailViewModel(item, get(), get()) }
    viewModel { (item: Reward) -> RedemptionUniqueCodeViewModel(item, get(), get()) }
    // The payment steps hand in their activity, for the biometric prompt, and the card to preselect.
    viewModel { (activity: FragmentActivity, preSelectedPaymentId: Int?) ->
        PaymentViewModel(get(), get(), get(), get(), get { parametersOf(activity) }, preSelectedPaymentId)
    }
}
