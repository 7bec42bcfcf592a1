package com.weldavik.app.rewards

import android.app.Activity
import android.content.Intent
import com.weldavik.app.view.rewards.reward.RewardsActivity
import com.weldavik.app.view.rewards.reward.RewardDetailActivity
import com.weldavik.app.view.rewards.reward.RewardDetailFragment
import com.weldavik.app.view.rewards.reward.view.RedeemDialog
import com.weldavik.app.view.rewards.reward.RewardPaymentSelectionFragment
import com.weldavik.app.view.payment.AddPaymentMethodFragment
import com.weldavik.app.view.payment.PaymentAuthFragment
import app.callbacks3.PaymentBridge
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.weldavik.app.view.register.RegisterActivity
import android.view.View
import org.robolectric.Shadows.shadowOf
import com.weldavik.app.view.rewards.reward.RewardsStartTab
import org.robolectric.RuntimeEnvironment
import com.google.android.material.slider.RangeSlider
import com.weldavik.app.R
import com.weldavik.app.widget.base.AppBar
import com.weldavik.app.NavigationGraphMainDirections
import com.alipay.sdk.app.PayTask
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.PaymentType
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.repository.wallet.IPaymentRepository
import com.weldavik.app.view.rewards.reward.viewModel.RewardDetailViewModel
import com.weldavik.app.view.rewards.reward.viewModel.RewardDetailViewModel.RewardState
import com.weldavik.app.viewModel.RewardFilter
import com.weldavik.app.viewModel.SharedRewardsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Browsing, the detail and redeeming rewards (with points, a saved card or Alipay). */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    @Before
    fun setUp() = startBackend()

    @After
    fun tearDown() {
        PayTask.cashier = { false }
        stopApp()
    }

    private fun detail(id: Int): RewardDetailViewModel =
        org.koin.core.context.GlobalContext.get().get { parametersOf(Reward(id = id)) }

    private fun points() = koinGet<IUserManager>().user!!.userPoint

    @Test
    fun browseRewardsOnTheRewardsScreen() {
        // As the main graph's action_to_rewards opens it: RewardsActivity with the start tab in its extras.
        fun open(tab: RewardsStartTab) = Robolectric.buildActivity(RewardsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RewardsActivity::class.java)
                .putExtras(NavigationGraphMainDirections.actionToRewards(tab).arguments)).setup().get()

        val special = open(RewardsStartTab.SPECIAL_OFFERS)
        eventually { shownTexts(special).containsAll(listOf("Bonus points", "Special offers", "Spa afternoon")) }
        assertTrue("Cinema ticket" !in shownTexts(special))

        val bonus = open(RewardsStartTab.BONUS_POINTS)
        eventually { shownTexts(bonus).containsAll(listOf("\$30 coffee voucher", "Cinema ticket")) }
    }

    @Test
    fun filterTheBonusPointsRewardsOnTheFilterScreen() {
        val activity = Robolectric.buildActivity(RewardsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RewardsActivity::class.java)
                .putExtras(NavigationGraphMainDirections.actionToRewards(RewardsStartTab.BONUS_POINTS).arguments)).setup().get()
        eventually { "Cinema ticket" in shownTexts(activity) }

        // The app bar's filter button opens the bonus-points filter; at most 300 points, applied.
        activity.findViewById<AppBar>(R.id.appBar).binding.rightButton.performClick()
        eventually { activity.findViewById<RangeSlider>(R.id.distanceSlider) != null }
        activity.findViewById<RangeSlider>(R.id.distanceSlider).values = listOf(0f, 300f)
        activity.findViewById<android.view.View>(R.id.applyButton).performClick()

        eventually { shownTexts(activity).let { "\$30 coffee voucher" in it && "2 hours of free parking" in it && "Cinema ticket" !in it } }
    }

    @Test
    fun browseRewardsInTwoTabsAndFilterThem() {
        val viewModel: SharedRewardsViewModel = koinGet()
        viewModel.getRewardList()
        val regular = viewModel.normalRewards.await()!!
        assertEquals(4, regular.size)
        assertEquals(listOf(3), viewModel.specialOfferRewards.value!!.map { it.id })

        val all = viewModel.normalRewardsFilter.value!!
        assertEquals(0..800, all.points)
        viewModel.applyRegularRewardFilter(RewardFilter(0..300, all.price, all.categories))
        assertEquals(listOf(1, 4), viewModel.normalRewards.value!!.map { it.id })
        // A filter with no categories lets no reward through.
        viewModel.applyRegularRewardFilter(RewardFilter(all.points, all.price, listOf()))
        assertTrue(viewModel.normalRewards.value!!.isEmpty())
    }

    /** Taps the reward's row in the bonus-points list, as a member does, and opens the detail screen it starts. */
    private fun openDetailFromTheList(name: String, tab: RewardsStartTab = RewardsStartTab.BONUS_POINTS): RewardDetailActivity {
        val list = Robolectric.buildActivity(RewardsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RewardsActivity::class.java)
                .putExtras(NavigationGraphMainDirections.actionToRewards(tab).arguments)).setup().get()
        eventually { name in shownTexts(list) }
        tapRow(list, name)
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(RewardDetailActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(RewardDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun aGuestTappingARewardSeesItsDetailAndIsSentToLogIn() {
        val detail = openDetailFromTheList("Cinema ticket")
        val fragment = detail.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!
            .childFragmentManager.primaryNavigationFragment as RewardDetailFragment
        eventually { fragment.binding.detailBinding.titleText.text.toString() == "Cinema ticket" }
        assertEquals(RewardState.LOGIN_REGISTER, detail.detailViewModel.rewardState.value)
        assertTrue(fragment.binding.loginBinding.root.isShown)

        fragment.binding.loginBinding.loginButton.performClick()
        eventually { shadowOf(detail).nextStartedActivity?.component?.className == RegisterActivity::class.java.name }
    }

    @Test
    fun redeemWithPointsUpToTheMemberLimitOnTheDetailScreen() {
        logInDemoMember()
        val detail = openDetailFromTheList("Cinema ticket") // 800 points each, at most 2 per member
        val viewModel = detail.detailViewModel
        viewModel.rewardState.await { it == RewardState.REDEEM_QUANTITY }
        val fragment = detail.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!
            .childFragmentManager.primaryNavigationFragment as RewardDetailFragment
        fragment.binding.redeemBinding.imagePrimary.performClick()
        assertEquals(2, viewModel.redeemQuantity.value)
        viewModel.increaseQuantity() // past the member limit: stays 2, with the message
        assertEquals(2, viewModel.redeemQuantity.value)
        assertEquals(true, viewModel.quantityRelatedMessageEnabled.value)

        // Redeem, then confirm in the dialog: the points go down and the screen closes.
        fragment.binding.redeemBinding.actionButton.performClick()
        eventually { fragment.parentFragmentManager.fragments.any { it is RedeemDialog } }
        val dialog = fragment.parentFragmentManager.fragments.filterIsInstance<RedeemDialog>().single()
        dialog.requireView().findViewById<View>(2131428597).performClick() // DialogRedeemBinding.confirmButton
        viewModel.redeemSuccess.await()
        assertEquals(2000 - 1600, points())
        eventually { detail.isFinishing }

        viewModel.getRewardDetail()
        viewModel.rewardState.await { it == RewardState.REACHED_ALLOWED_QUANTITY }
    }

    @Test
    fun notEnoughPointsLeavesNoOption() {
        logInDemoMember()
        detail(1).apply { // 300 points each, at most 5 per member
            getRewardDetail(); getRewardDetailSuccess.await(); repeat(4) { increaseQuantity() }; redeemWithPoints(); redeemSuccess.await()
        }
        val viewModel = detail(2)
        viewModel.getRewardDetail()
        viewModel.getRewardDetailSuccess.await()
        // 500 points left, the reward costs 800
        assertEquals(RewardState.NO_POINT, viewModel.rewardState.value)
    }

    /** Opens the special offer's detail and confirms redeeming it: its price leads to the payment selection. */
    private fun openPaymentSelection(): Pair<RewardDetailActivity, RewardPaymentSelectionFragment> {
        logInDemoMember()
        val detail = openDetailFromTheList("Spa afternoon", RewardsStartTab.SPECIAL_OFFERS) // 500 points and $100
        detail.detailViewModel.rewardState.await { it == RewardState.AVAILABLE }
        val host = detail.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!.childFragmentManager
        (host.primaryNavigationFragment as RewardDetailFragment).binding.redeemBinding.actionButton.performClick()
        eventually { host.fragments.any { it is RedeemDialog } }
        host.fragments.filterIsInstance<RedeemDialog>().single().requireView().findViewById<View>(2131428597).performClick()
        eventually { host.primaryNavigationFragment is RewardPaymentSelectionFragment }
        val selection = host.primaryNavigationFragment as RewardPaymentSelectionFragment
        eventually { shownTexts(detail).any { it.endsWith("4242") } }
        return detail to selection
    }

    @Test
    fun redeemPayingWithASavedCardAfterThePassword() {
        val (detail, selection) = openPaymentSelection()
        // The default card is picked; paying asks for the password first.
        selection.binding.button.performClick()
        val host = selection.parentFragmentManager
        eventually { host.primaryNavigationFragment is PaymentAuthFragment }
        val auth = host.primaryNavigationFragment as PaymentAuthFragment
        auth.binding.passwordEditText.binding.inputField.setText("Passw0rd")
        auth.binding.authFirstButton.performClick()
        eventually { detail.isFinishing }
        assertEquals(1500, points())
    }

    @Test
    fun addACardOnTheGatewayPageAndPayWithIt() {
        val (detail, selection) = openPaymentSelection()
        selection.binding.actionButton.performClick()
        val host = selection.parentFragmentManager
        eventually { host.primaryNavigationFragment is AddPaymentMethodFragment }
        val webView = (host.primaryNavigationFragment as AddPaymentMethodFragment).binding.webView
        val page = shadowOf(webView).lastLoadedUrl
        // The member types a card on the gateway's page, which posts it and hands the answer to the app.
        val answer = OkHttpClient().newCall(Request.Builder().url(page)
            .post(FormBody.Builder().add("card_number", "5555555555554444").add("expiry_date", "08/29").build()).build())
            .execute().use { it.body!!.string() }
        (shadowOf(webView).getJavascriptInterface("webViewHandler") as PaymentBridge).returnAddPaymentStatus(answer)
        eventually { detail.isFinishing }
        assertEquals(1500, points())
        val cards = runBlocking { koinGet<IPaymentRepository>().getPaymentMethodInfo() }.data!!.methods
        assertEquals(listOf("**** **** **** 4242", "**** **** **** 4444"), cards.map { it.maskedNumber })
    }

    @Test
    fun payWithAlipayRedeemsOnlyOncePaid() {
        logInDemoMember()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val viewModel = detail(3)
        viewModel.getRewardDetail()
        viewModel.getRewardDetailSuccess.await()

        // The stand-in cashier pays nothing: no redemption.
        viewModel.attemptRedeemWithDirectPay(PaymentType.ALIPAY, activity)
        viewModel.isLoading.await { it?.peekContent() == false }
        Thread.sleep(300)
        viewModel.isLoading.await { it?.peekContent() == false }
        assertNull(viewModel.redeemSuccess.value)
        assertEquals(2000, points())

        // A cashier that pays: the server is told, then the app redeems with the payment.
        PayTask.cashier = { order ->
            BackendServer.markPaid(Regex("out_trade_no=(\\d+)").find(order)!!.groupValues[1].toInt())
        }
        viewModel.attemptRedeemWithDirectPay(PaymentType.ALIPAY, activity)
        viewModel.redeemSuccess.await()
        assertEquals(1500, points())
    }
}
