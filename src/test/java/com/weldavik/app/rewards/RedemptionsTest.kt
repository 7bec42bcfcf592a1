package com.weldavik.app.rewards

import com.weldavik.app.model.enums.rewards.RewardStatus
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.repository.rewards.IRedemptionsRepository
import com.weldavik.app.view.rewards.redemption.viewModel.RedemptionDetailViewModel
import com.weldavik.app.view.rewards.redemption.viewModel.RedemptionDetailViewModel.RedemptionState
import com.weldavik.app.view.rewards.redemption.viewModel.RedemptionUniqueCodeViewModel
import com.weldavik.app.view.rewards.reward.viewModel.RewardDetailViewModel
import com.weldavik.app.viewModel.SharedRedemptionsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.weldavik.app.view.rewards.redemption.RedemptionsActivity

/** My redemptions by status, using a coupon by QR code and a unique-code coupon. */
@RunWith(RobolectricTestRunner::class)
class RedemptionsTest {

    @Before
    fun setUp() {
        startBackend()
        logInDemoMember()
    }

    @After
    fun tearDown() = stopApp()

    private fun redeem(rewardId: Int, quantity: Int) {
        val viewModel: RewardDetailViewModel = GlobalContext.get().get { parametersOf(Reward(id = rewardId)) }
        viewModel.getRewardDetail()
        viewModel.getRewardDetailSuccess.await()
        repeat(quantity - 1) { viewModel.increaseQuantity() }
        viewModel.redeemWithPoints()
        viewModel.redeemSuccess.await()
    }

    private fun list(status: RewardStatus): List<Reward> {
        val viewModel: SharedRedemptionsViewModel = GlobalContext.get().get()
        viewModel.getRedemptionList(status)
        return viewModel.redemptions.await()
    }

    @Test
    fun myRedemptionsOnTheGiftBoxScreen() {
        redeem(1, 2)
        // As the drawer's gift box opens it (action_to_redemptions): the available tab first.
        val activity = Robolectric.buildActivity(RedemptionsActivity::class.java).setup().get()
        eventually { shownTexts(activity).containsAll(listOf("Available", "Used", "Expired", "\$30 coffee voucher", "2")) }
    }

    @Test
    fun myRedemptionsByStatusAndUsingACouponByQrCode() {
        redeem(1, 2)
        val available = list(RewardStatus.AVAILABLE).single()
        assertEquals(2, available.couponQuantity)
        assertTrue(list(RewardStatus.USED).isEmpty())

        val viewModel: RedemptionDetailViewModel = GlobalContext.get().get { parametersOf(available) }
        viewModel.getRedemptionDetail()
        viewModel.redemptionState.await { it == RedemptionState.REDEEM_QUANTITY }
        viewModel.increaseQuantity()
        viewModel.increaseQuantity()
        assertEquals(2, viewModel.useCouponQuantity.value)
        assertEquals(true, viewModel.quantityRelatedMessageEnabled.value)
        viewModel.getCouponInfo()
        assertTrue(viewModel.couponQrCode.await().peekContent()!!.startsWith(available.giftId!!))

        assertTrue(list(RewardStatus.AVAILABLE).isEmpty())
        assertEquals(2, list(RewardStatus.USED).single().couponQuantity)

        // Nothing is left to use: the server refuses.
        viewModel.getCouponInfo()
        viewModel.getCouponInfoFailed.await()
    }

    @Test
    fun useAUniqueCodeCouponAndMarkItUsedOrUnused() {
        redeem(5, 2)
        val giftId = list(RewardStatus.AVAILABLE).single().giftId!!
        val repository: IRedemptionsRepository = GlobalContext.get().get()
        fun detail() = runBlocking { repository.getRedemptionDetail(giftId, RewardStatus.ALL) }.data!!
        val viewModel: RedemptionUniqueCodeViewModel = GlobalContext.get().get { parametersOf(detail()) }
        assertEquals(1 to 2, viewModel.quantity.value)

        // The next code opens only once this one is used.
        viewModel.nextRedemptionCode()
        viewModel.eventProceedNextCodeFail.await()
        viewModel.markAsUsed()
        viewModel.nextEnabled.await { it == true }
        viewModel.nextRedemptionCode()
        assertEquals(2 to 2, viewModel.quantity.value)
        eventually { detail().uniqueRedemptionCode!!.codes.map { it.used } == listOf(true, false) }

        // The second code is unused, so going back is allowed.
        viewModel.previousRedemptionCode()
        assertEquals(1 to 2, viewModel.quantity.value)
        viewModel.markAsUnused()
        eventually { detail().uniqueRedemptionCode!!.codes.none { it.used } }
    }
}
