/*
 * Covers the rewards screens and the redeem flow. It checks browsing both tabs, filtering, and the
 * detail's login and quantity states. It also checks paying for a priced reward with a saved card,
 * a newly added card, Alipay or WeChat Pay. Tests start as a guest, and those that spend points
 * log in the demo member, who has 2000. The payment SDKs are replaced by hooks: PayTask.cashier
 * for Alipay and a proxy around the WeChat API. In both, BackendServer.markPaid tells the server
 * that a payment went through before the app redeems.
 */
package com.weldavik.app.rewards

import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.weldavik.app.adapter.PaymentSelectionAdapter
import com.weldavik.app.databinding.DialogPromptBinding
import com.weldavik.app.dialog.PromptDialog
import com.weldavik.app.service.base.IWeChatService
import com.weldavik.app.wxapi.WXEntryActivity
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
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
import com.weldavik.app.view.rewards.redemption.RedemptionsActivity
import com.weldavik.app.model.enums.PortalRoute
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import android.view.View
import org.robolectric.Shadows.shadowOf
import com.weldavik.app.view.rewards.reward.RewardsStartTab
import org.robolectric.RuntimeEnvironment
import com.google.android.material.slider.RangeSlider
import com.weldavik.app.R
import com.weldavik.app.widget.base.AppBar
import com.weldavik.app.view.parking.appLink
import com.weldavik.app.view.parking.followFromMainActivity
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

    /**
     * No login happens here: tests run as a guest unless they call logInDemoMember.
     */
    @Before
    fun setUp() = startBackend()

    @After
    fun tearDown() {
        // PayTask.cashier is shared across tests. Resetting it to a cashier that returns false
        // keeps a paying cashier set by one test from reaching the next.
        PayTask.cashier = { false }
        stopApp()
    }

    /**
     * Builds a detail view model for the reward id alone, for redeeming without opening a screen.
     */
    private fun detail(id: Int): RewardDetailViewModel =
        org.koin.core.context.GlobalContext.get().get { parametersOf(Reward(id = id)) }

    /**
     * Returns the logged-in member's current points; it throws when no member is logged in.
     */
    private fun points() = koinGet<IUserManager>().user!!.userPoint

    /** The rewards screen as MainActivity opens it: the bottom bar's Rewards (bonus points), the special-offers link. */
    private fun openRewards(tab: RewardsStartTab): RewardsActivity = open(
        if (tab == RewardsStartTab.BONUS_POINTS) startedFromTheShell(RewardsActivity::class.java) {
            // The bonus-points tab is reached by selecting the Rewards item in the shell's bottom
            // bar. Any other tab opens through the special-offers link.
            it.binding.bottomNavigation.binding.bottomNavigation.selectedItemId = R.id.navigation_rewards
        } else followFromMainActivity(appLink("gift-special-offers"), RewardsActivity::class.java))

    @Test
    fun browseRewardsOnTheRewardsScreen() {
        val special = openRewards(RewardsStartTab.SPECIAL_OFFERS)
        eventually { shownTexts(special).containsAll(listOf("Bonus points", "Special offers", "Spa afternoon")) }
        // Cinema ticket is a bonus-points reward, so the special-offers tab must not show it.
        assertTrue("Cinema ticket" !in shownTexts(special))

        val bonus = openRewards(RewardsStartTab.BONUS_POINTS)
        eventually { shownTexts(bonus).containsAll(listOf("\$30 coffee voucher", "Cinema ticket")) }
        // The app bar: its title, back and filter buttons; a guest has no gift box.
        val appBar = bonus.findViewById<AppBar>(R.id.appBar).binding
        assertTrue("Rewards" in shownTexts(bonus) && appBar.leftButton.isShown && appBar.rightButton.isShown)
        // The gift box button is hidden for a guest. The next test shows it once the demo member
        // is logged in.
        assertFalse(appBar.rightSecondaryButton.isShown)
    }

    @Test
    fun aMemberOpensTheGiftBoxFromTheRewardsScreen() {
        logInDemoMember()
        val rewards = openRewards(RewardsStartTab.BONUS_POINTS)
        val giftBox = rewards.findViewById<AppBar>(R.id.appBar).binding.rightSecondaryButton
        eventually { giftBox.isShown }
        giftBox.performClick()
        // nextStartedActivity is null until the click has been handled, hence the safe calls
        // inside eventually.
        eventually { shadowOf(rewards).nextStartedActivity?.component?.className == RedemptionsActivity::class.java.name }
    }

    @Test
    fun filterTheBonusPointsRewardsOnTheFilterScreen() {
        val activity = openRewards(RewardsStartTab.BONUS_POINTS)
        eventually { "Cinema ticket" in shownTexts(activity) }

        // The app bar's filter button opens the bonus-points filter; at most 300 points, applied.
        activity.findViewById<AppBar>(R.id.appBar).binding.rightButton.performClick()
        eventually { activity.findViewById<RangeSlider>(R.id.distanceSlider) != null }
        // The categories, all chosen at first, laid out as the screen shows them.
        val options = activity.findViewById<RecyclerView>(R.id.optionList)
        // RecyclerView creates its rows only on layout. The list is measured and laid out at 1080
        // × 1920 before four category rows can be counted.
        eventually { options.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920); childCount == 4 } }
        assertTrue(shownTexts(activity).containsAll(listOf("Filter", "Points", "0 – 800", "Categories", "Clear all", "Parking", "Show 4 rewards")))
        activity.findViewById<RangeSlider>(R.id.distanceSlider).values = listOf(0f, 300f)
        assertTrue("0 – 300" in shownTexts(activity))
        // All categories start chosen, so this tap deselects Parking. With at most 300 points, two
        // rewards remain: the $30 coffee voucher and the parking coupon. Dropping Parking leaves
        // one.
        tapRow(activity, "Parking") // no parking rewards
        eventually { "Show 1 rewards" in shownTexts(activity) }
        activity.findViewById<android.view.View>(R.id.applyButton).performClick()

        // Only after Apply does the list change, keeping just the coffee voucher.
        eventually { shownTexts(activity).let { "\$30 coffee voucher" in it && "2 hours of free parking" !in it && "Cinema ticket" !in it } }
    }

    @Test
    fun browseRewardsInTwoTabsAndFilterThem() {
        val viewModel: SharedRewardsViewModel = koinGet()
        viewModel.getRewardList()
        val regular = viewModel.normalRewards.await()!!
        // There are four bonus-points rewards, and the special-offers tab holds only reward 3.
        assertEquals(4, regular.size)
        assertEquals(listOf(3), viewModel.specialOfferRewards.value!!.map { it.id })

        val all = viewModel.normalRewardsFilter.value!!
        assertEquals(0..800, all.points)
        viewModel.applyRegularRewardFilter(RewardFilter(0..300, all.price, all.categories))
        // The range's upper bound is inclusive: reward 1 costs exactly 300 points and stays in the
        // list.
        assertEquals(listOf(1, 4), viewModel.normalRewards.value!!.map { it.id })
        // A filter with no categories lets no reward through.
        viewModel.applyRegularRewardFilter(RewardFilter(all.points, all.price, listOf()))
        assertTrue(viewModel.normalRewards.value!!.isEmpty())
    }

    /** Taps the reward's row in the list, as a member does, and opens the detail screen it starts. */
    private fun openDetailFromTheList(name: String, tab: RewardsStartTab = RewardsStartTab.BONUS_POINTS): RewardDetailActivity {
        val list = openRewards(tab)
        eventually { name in shownTexts(list) }
        tapRow(list, name)
        // Robolectric records the intent without starting it, so the detail activity is built from
        // it. The assertion fails if the tap started anything else.
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(RewardDetailActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(RewardDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun aGuestFollowingARewardsLinkSeesItsDetailAndIsSentToRegisterOrLogIn() {
        // Reward 2 is the cinema ticket. A guest following its link gets the detail with the login
        // and register prompt instead of a redeem button.
        val detail: RewardDetailActivity = open(followFromMainActivity(appLink("gifts/2"), RewardDetailActivity::class.java))
        val fragment = detail.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!
            .childFragmentManager.primaryNavigationFragment as RewardDetailFragment
        eventually { fragment.binding.detailBinding.titleText.text.toString() == "Cinema ticket" }
        assertEquals(RewardState.LOGIN_REGISTER, detail.detailViewModel.rewardState.value)
        assertTrue(fragment.binding.loginBinding.root.isShown && shownTexts(detail).containsAll(listOf("Log in", "Register")))

        // nextStartedActivity removes the intent it returns, so each check sees only activities
        // started since the previous one. Both buttons open RegisterActivity and differ only in
        // the route extra.
        fun opened(route: PortalRoute) = shadowOf(detail).nextStartedActivity?.let { it.component?.className == RegisterActivity::class.java.name && it.getSerializableExtra("route") == route } == true
        fragment.binding.loginBinding.signupButton.performClick()
        eventually { opened(PortalRoute.REGISTER) }
        fragment.binding.loginBinding.loginButton.performClick()
        eventually { opened(PortalRoute.LOGIN) }
    }

    @Test
    fun redeemWithPointsUpToTheMemberLimitOnTheDetailScreen() {
        logInDemoMember()
        val detail = openDetailFromTheList("Cinema ticket") // 800 points each, at most 2 per member
        val viewModel = detail.detailViewModel
        // The detail must reach REDEEM_QUANTITY before quantity taps take effect.
        viewModel.rewardState.await { it == RewardState.REDEEM_QUANTITY }
        val fragment = detail.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!
            .childFragmentManager.primaryNavigationFragment as RewardDetailFragment
        val redeem = fragment.binding.redeemBinding
        assertEquals("Redeem", redeem.actionButton.text.toString())
        assertFalse(redeem.textQuaternary.isShown) // no warning at quantity 1
        // imagePrimary raises the quantity from 1 to 2, which is the member limit.
        redeem.imagePrimary.performClick()
        assertEquals(2, viewModel.redeemQuantity.value)
        viewModel.increaseQuantity() // past the member limit: stays 2, with the warning
        assertEquals(2, viewModel.redeemQuantity.value)
        assertEquals("You have reached the maximum quantity for this reward.", redeem.textQuaternary.text.toString())
        assertTrue(redeem.textQuaternary.isShown)

        // Redeem, then confirm in the dialog: the points go down and the screen closes.
        fragment.binding.redeemBinding.actionButton.performClick()
        eventually { fragment.parentFragmentManager.fragments.any { it is RedeemDialog } }
        val dialog = fragment.parentFragmentManager.fragments.filterIsInstance<RedeemDialog>().single()
        // A points-only reward: the points of both units, no price.
        assertTrue(shownTexts(dialog.requireView()).let { "1,600 points" in it && it.none { text -> text.startsWith("\$") } })
        dialog.requireView().findViewById<View>(2131428597).performClick() // DialogRedeemBinding.confirmButton
        viewModel.redeemSuccess.await()
        // Both units cost 2 × 800 = 1,600 points, as the dialog showed. From the member's 2000,
        // 400 remain.
        assertEquals(2000 - 1600, points())
        eventually { detail.isFinishing }

        viewModel.getRewardDetail()
        // Reloading after both allowed units are redeemed switches the state to the limit, which
        // the button then shows.
        viewModel.rewardState.await { it == RewardState.REACHED_ALLOWED_QUANTITY }
        assertEquals("Limit reached", redeem.actionButton.text.toString())
    }

    @Test
    fun notEnoughPointsIsShownOnTheRedeemButton() {
        logInDemoMember()
        detail(1).apply { // 300 points each, at most 5 per member
            // The quantity starts at 1, so four increases make 5 units. That costs 5 × 300 = 1500
            // points and leaves 500 of 2000.
            getRewardDetail(); getRewardDetailSuccess.await(); repeat(4) { increaseQuantity() }; redeemWithPoints(); redeemSuccess.await()
        }
        // 500 points left, the reward costs 800
        val detail = openDetailFromTheList("Cinema ticket")
        val button = (detail.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!
            .childFragmentManager.primaryNavigationFragment as RewardDetailFragment).binding.redeemBinding.actionButton
        eventually { button.text.toString() == "Not enough points" }
        // 500 points are below the cinema ticket's 800, so the button is disabled and says so.
        assertFalse(button.isEnabled)
    }

    /** Opens the special offer's detail and confirms redeeming it: its price leads to the payment selection. */
    private fun openPaymentSelection(): Pair<RewardDetailActivity, RewardPaymentSelectionFragment> {
        logInDemoMember()
        val detail = openDetailFromTheList("Spa afternoon", RewardsStartTab.SPECIAL_OFFERS) // 500 points and $100
        // A priced reward waits in AVAILABLE, not REDEEM_QUANTITY, before its redeem button is
        // tapped.
        detail.detailViewModel.rewardState.await { it == RewardState.AVAILABLE }
        val host = detail.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!.childFragmentManager
        (host.primaryNavigationFragment as RewardDetailFragment).binding.redeemBinding.actionButton.performClick()
        eventually { host.fragments.any { it is RedeemDialog } }
        // Confirming the dialog for a reward with a price navigates to the payment selection
        // instead of redeeming at once.
        host.fragments.filterIsInstance<RedeemDialog>().single().requireView().findViewById<View>(2131428597).performClick()
        eventually { host.primaryNavigationFragment is RewardPaymentSelectionFragment }
        val selection = host.primaryNavigationFragment as RewardPaymentSelectionFragment
        // The saved card ending in 4242 showing means the payment methods have loaded.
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
        // The card pays the $100, and only the 500 points come off: 2000 - 500 = 1500.
        assertEquals(1500, points())
    }

    @Test
    fun addACardOnTheGatewayPageAndPayWithIt() {
        val (detail, selection) = openPaymentSelection()
        selection.binding.actionButton.performClick()
        val host = selection.parentFragmentManager
        eventually { host.primaryNavigationFragment is AddPaymentMethodFragment }
        val webView = (host.primaryNavigationFragment as AddPaymentMethodFragment).binding.webView
        // Robolectric's web view only records the URL it loads, so the test posts the card form to
        // that page itself with OkHttp. It then hands the answer to the JavaScript interface
        // registered as webViewHandler, the way the page would.
        val page = shadowOf(webView).lastLoadedUrl
        // The member types a card on the gateway's page, which posts it and hands the answer to the app.
        val answer = OkHttpClient().newCall(Request.Builder().url(page)
            .post(FormBody.Builder().add("card_number", "5555555555554444").add("expiry_date", "08/29").build()).build())
            .execute().use { it.body!!.string() }
        (shadowOf(webView).getJavascriptInterface("webViewHandler") as PaymentBridge).returnAddPaymentStatus(answer)
        eventually { detail.isFinishing }
        assertEquals(1500, points())
        val cards = runBlocking { koinGet<IPaymentRepository>().getPaymentMethodInfo() }.data!!.methods
        // The new card is listed after the saved one, shown by its last four digits only.
        assertEquals(listOf("**** **** **** 4242", "**** **** **** 4444"), cards.map { it.maskedNumber })
    }

    /** Picks the way to pay in the selection's list, pays and confirms with the password. */
    private fun payWith(detail: RewardDetailActivity, type: PaymentType) {
        val host = detail.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!.childFragmentManager
        eventually { host.primaryNavigationFragment is RewardPaymentSelectionFragment }
        Thread.sleep(600) // the app's buttons take one tap per half second
        val selection = host.primaryNavigationFragment as RewardPaymentSelectionFragment
        val list = selection.binding.recyclerView
        eventually { (list.adapter as PaymentSelectionAdapter).list.any { it.type == type } }
        // The row is found by payment type, not position. It is scrolled into view so its view
        // holder exists before it is clicked.
        val row = (list.adapter as PaymentSelectionAdapter).list.indexOfFirst { it.type == type }
        list.scrollToPosition(row)
        eventually { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        selection.binding.button.performClick()
        eventually { host.primaryNavigationFragment is PaymentAuthFragment }
        val auth = host.primaryNavigationFragment as PaymentAuthFragment
        auth.binding.passwordEditText.binding.inputField.setText("Passw0rd")
        auth.binding.authFirstButton.performClick()
    }

    @Test
    fun payWithAlipayOnThePaymentSelectionRedeemsOnlyOncePaid() {
        val (detail, _) = openPaymentSelection()
        // The stand-in cashier pays nothing: the payment is cancelled, nothing is redeemed.
        payWith(detail, PaymentType.ALIPAY)
        // The cashier returns false, so the app reports the payment as cancelled and redeems
        // nothing; the points stay at 2000.
        eventually { ShadowToast.getTextOfLatestToast() == "The payment was cancelled." }
        assertEquals(2000, points())

        // A cashier that pays: the server is told, then the app redeems with the payment.
        PayTask.cashier = { order ->
            BackendServer.markPaid(Regex("out_trade_no=(\\d+)").find(order)!!.groupValues[1].toInt())
        }
        // The cashier set above takes the order string and pulls the digits after out_trade_no=,
        // so out_trade_no=1042 gives 1042. It marks that order paid on the server before
        // returning, so the app finds it paid.
        payWith(detail, PaymentType.ALIPAY)
        eventually { detail.isFinishing }
        assertEquals(1500, points())
    }

    /** WeChat answering the app through its SDK's channel, as WeChat does once the member leaves it. */
    private fun answerFromWeChat(errCode: Int) {
        // Builds the message WeChat sends back: a PayResp with the given errCode written into the
        // bundle, aimed at the app's WXEntryActivity.
        val app = RuntimeEnvironment.getApplication()
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            content = "weixin://sendresp?appid=wx-local"
            bundle = Bundle().apply {
                PayResp().apply { this.errCode = errCode }.toBundle(this)
                putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
        // send only starts an activity, which Robolectric records. Started intents are drained
        // until the one for WXEntryActivity, which is then opened; first throws if none is found.
        open<WXEntryActivity>(generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == WXEntryActivity::class.java.name })
    }

    @Test
    fun payWithWeChatPayOnThePaymentSelectionRedeemsOnlyOncePaid() {
        // No WeChat app here: the test takes the pay requests that the app hands to WeChat through the SDK.
        val weChat = koinGet<IWeChatService>()
        val sdk = weChat.service!!
        val requests = mutableListOf<PayReq>()
        // The proxy keeps every PayReq passed to sendReq and returns add's true to the app without
        // reaching the SDK. Every other call goes to the saved SDK object. Reflection passes null
        // args for calls without arguments, hence orEmpty.
        weChat.service = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            if (method.name == "sendReq" && args[0] is PayReq) requests.add(args[0] as PayReq) else method.invoke(sdk, *args.orEmpty())
        } as IWXAPI
        val (detail, _) = openPaymentSelection()

        // The member leaves WeChat without paying: the app says so (closed with its button), nothing is redeemed.
        payWith(detail, PaymentType.WECHAT_PAY)
        // One pay request has reached the proxy before WeChat answers with a cancel.
        eventually { requests.size == 1 }
        answerFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL)
        val host = detail.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!.childFragmentManager
        eventually { host.fragments.any { it is PromptDialog && it.isResumed } }
        // The newest prompt's view is bound so its positive button can be pressed.
        DialogPromptBinding.bind(host.fragments.last { it is PromptDialog }.requireView()).positiveButton.performClick()
        eventually { host.fragments.none { it is PromptDialog } }
        assertEquals(2000, points())

        // Paid in WeChat: the server is told, then the app redeems with the payment.
        payWith(detail, PaymentType.WECHAT_PAY)
        eventually { requests.size == 2 }
        // The second request's prepayId names the payment to mark paid on the server before the
        // success answer arrives.
        assertTrue(BackendServer.markPaid(requests[1].prepayId))
        answerFromWeChat(BaseResp.ErrCode.ERR_OK)
        eventually { detail.isFinishing }
        // Only the 500 points are charged: 2000 - 500 = 1500.
        assertEquals(1500, points())
    }
}
