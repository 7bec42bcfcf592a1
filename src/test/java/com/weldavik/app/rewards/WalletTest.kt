/*
 * Drives the wallet screens end to end under Robolectric against the local BackendServer and the
 * app's Koin modules; each test starts both, logs the seeded demo member in, and stops both
 * afterwards. Screens are reached as a member reaches them: MainActivity's drawer starts
 * WalletActivity, and shown reads whichever destination its navigation host displays now. Adding a
 * card goes through AddPaymentMethodFragment's WebView: the test posts the card form to the page's
 * URL itself and hands the response body to the page's JavaScript bridge. Each step is then
 * checked twice, on the screen's texts and on the server's saved methods read through
 * IPaymentRepository.
 */
package com.weldavik.app.rewards

import com.weldavik.app.model.enums.general.LPNavigation
import com.tormera.ui_utils.adapter.BaseListAdapter
import androidx.fragment.app.Fragment
import app.callbacks3.PaymentBridge
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemPaymentBinding
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.repository.wallet.IPaymentRepository
import com.weldavik.app.view.payment.AddPaymentMethodFragment
import com.weldavik.app.view.wallet.WalletActivity
import com.weldavik.app.view.wallet.WalletEmptyFragment
import com.weldavik.app.view.wallet.WalletFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.weldavik.app.view.rewards.reward.viewModel.RewardDetailViewModel
import com.weldavik.app.viewModel.SharedWalletViewModel
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.weldavik.app.dialog.PromptDialog
import com.weldavik.app.databinding.DialogPromptBinding
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** Saved cards: view, add on the gateway's page, set the default, delete; payment records. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Before
    fun setUp() {
        // startBackend has to run first: logInDemoMember calls the server and the Koin managers
        // and repository that startBackend sets up.
        startBackend()
        logInDemoMember()
    }

    /**
     * stopApp stops the server and Koin, so the next test's startBackend starts Koin again from
     * scratch.
     */
    @After
    fun tearDown() = stopApp()

    /** The wallet as the member menu's Wallet item opens it from MainActivity (the main graph's action_to_wallet). */
    private fun openWallet(): WalletActivity = open(startedFromTheShell(WalletActivity::class.java) { it.tapDrawer(LPNavigation.WALLET) })

    /**
     * The primary navigation fragment of the host in R.id.navFragmentWrapper is the wallet
     * destination on screen now; the !! fails the test if the host or its fragment is missing.
     */
    private fun shown(wallet: WalletActivity): Fragment =
        wallet.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Reads the member's saved methods straight from the server, independent of what the screen
     * shows; the !! fails the test on a failed call.
     */
    private fun cards() = runBlocking { koinGet<IPaymentRepository>().getPaymentMethodInfo() }.data!!.methods

    @Test
    fun addACardSetItAsDefaultAndDeleteCardsOnTheWallet() {
        // The flow: the seeded 4242 card shows as default; a refused number opens an error prompt
        // and keeps the page; a valid number returns to the list with 4444; edit mode makes 4444
        // the default; two deletes empty the wallet.
        val wallet = openWallet()
        eventually { shownTexts(wallet).containsAll(listOf("Wallet", "Saved cards", "**** **** **** 4242", "Default", "Cards are kept by the payment gateway.")) }

        // Add a card on the gateway's page: the page hands the gateway's answer to the app.
        (shown(wallet) as WalletFragment).binding.button.performClick()
        eventually { shown(wallet) is AddPaymentMethodFragment }
        val webView = (shown(wallet) as AddPaymentMethodFragment).binding.webView
        // Posts the card form to the URL the WebView last loaded, as the gateway page would, and
        // passes the response body to the bridge registered as "webViewHandler", where the app
        // reads success or an error from it.
        fun enterCard(number: String) = (shadowOf(webView).getJavascriptInterface("webViewHandler") as PaymentBridge).returnAddPaymentStatus(
            OkHttpClient().newCall(Request.Builder().url(shadowOf(webView).lastLoadedUrl)
            .post(FormBody.Builder().add("card_number", number).add("expiry_date", "08/29").build()).build()).execute().use { it.body!!.string() })
        // A number the gateway refuses (wrong check digit): the wallet says so, and the page stays for another.
        enterCard("5555555555554445")
        // Prompts live in the nav host's child fragment manager, not in the activity's.
        val host = wallet.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!.childFragmentManager
        // Waiting for the resumed state means the dialog's view exists before it is bound.
        eventually { host.fragments.any { it is PromptDialog && it.isResumed } }
        val refused = DialogPromptBinding.bind(host.fragments.last { it is PromptDialog }.requireView())
        assertEquals("Something went wrong. Please try again later.", refused.subtitleView.text.toString())
        refused.positiveButton.performClick()
        // The second card must be entered on the same add page, so both the prompt's removal and
        // the page are awaited.
        eventually { host.fragments.none { it is PromptDialog } && shown(wallet) is AddPaymentMethodFragment }
        enterCard("5555555555554444")
        // A successful add navigates back to the list, which now shows the new card's masked
        // number.
        eventually { shown(wallet) is WalletFragment && "**** **** **** 4444" in shownTexts(wallet) }

        // Edit: tick the new card as the default one, then done.
        val list = shown(wallet) as WalletFragment
        list.binding.secondButton.performClick()
        // secondButton switches the list to edit mode, and the done button, fourthButton, shows
        // only there, so the second row and that button are both awaited.
        eventually { list.binding.recyclerView.findViewHolderForAdapterPosition(1) != null && list.binding.fourthButton.isShown }
        // Null while the row is not laid out, hence the ?. in the waits below.
        fun holder(index: Int) = list.binding.recyclerView.findViewHolderForAdapterPosition(index) as BaseListAdapter.ViewHolder?
        fun row(index: Int) = holder(index)!!.binding as ItemPaymentBinding
        // The app's buttons take one tap per half second.
        fun tapAgain(view: android.view.View) { Thread.sleep(600); view.performClick() }
        // Row 1 is the 4444 card, second in the list; its checkbox picks it as the default and
        // done saves it.
        row(1).checkbox.performClick()
        list.binding.fourthButton.performClick()
        // single fails on zero or two defaults, so this checks that exactly one card, 4444, is
        // default on the server.
        eventually { cards().single { it.isDefault == true }.maskedNumber == "**** **** **** 4444" }

        // Delete the first card in edit mode; deleting the last one leaves the empty wallet.
        eventually { !list.binding.fourthButton.isShown }
        // Edit mode has to close first; tapAgain then sleeps 600 ms so this tap falls outside the
        // half-second guard.
        tapAgain(list.binding.secondButton)
        eventually { holder(0)?.let { (it.binding as ItemPaymentBinding).expanded.isShown } == true }
        // In edit mode each row shows its delete control, expanded; row 0 is the 4242 card, so
        // 4444 stays alone on the server.
        row(0).expanded.performClick()
        eventually { cards().map { it.maskedNumber } == listOf("**** **** **** 4444") }
        eventually { list.binding.recyclerView.adapter!!.itemCount == 1 }
        // Edit mode is entered again for the last card; deleting it switches the wallet to its
        // empty fragment.
        tapAgain(list.binding.secondButton)
        eventually { holder(0)?.let { (it.binding as ItemPaymentBinding).expanded.isShown } == true }
        tapAgain(row(0).expanded)
        eventually { shown(wallet) is WalletEmptyFragment && "You have no saved card yet." in shownTexts(wallet) }
    }

    @Test
    fun theSameCardAddedTwiceIsToldSo() {
        // Typing the already-saved 4242 number again makes the app show its duplicate message
        // instead of adding the card.
        val wallet = openWallet()
        eventually { shown(wallet) is WalletFragment && "**** **** **** 4242" in shownTexts(wallet) }
        (shown(wallet) as WalletFragment).binding.button.performClick()
        eventually { shown(wallet) is AddPaymentMethodFragment }
        val webView = (shown(wallet) as AddPaymentMethodFragment).binding.webView
        // The member's saved card, typed again on the gateway's page.
        (shadowOf(webView).getJavascriptInterface("webViewHandler") as PaymentBridge).returnAddPaymentStatus(
            OkHttpClient().newCall(Request.Builder().url(shadowOf(webView).lastLoadedUrl)
            .post(FormBody.Builder().add("card_number", "4242424242424242").add("expiry_date", "08/29").build()).build()).execute().use { it.body!!.string() })
        val host = wallet.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!.childFragmentManager
        eventually { host.fragments.any { it is PromptDialog && it.isResumed } }
        assertEquals("This card is already in your wallet.", DialogPromptBinding.bind(host.fragments.last { it is PromptDialog }.requireView()).subtitleView.text.toString())
        // The server still holds the one card.
        assertEquals(1, cards().size)
    }

    @Test
    fun viewPaymentRecordsFromTheWallet() {
        // single fails unless the demo member has exactly one card; it pays for the redemption so
        // the records list has a purchase to show.
        val card = cards().single()
        // The view model takes the Reward as a Koin parameter; only id 3 is set, and
        // getRewardDetail loads the rest before redeeming.
        val redeem: RewardDetailViewModel = GlobalContext.get().get { parametersOf(Reward(id = 3)) }
        redeem.getRewardDetail()
        redeem.getRewardDetailSuccess.await()
        redeem.redeemWithPaymentId(card.id!!)
        redeem.redeemSuccess.await()

        val wallet = openWallet()
        eventually { shown(wallet) is WalletFragment && "**** **** **** 4242" in shownTexts(wallet) }
        (shown(wallet) as WalletFragment).binding.thirdButton.performClick()
        eventually { shownTexts(wallet).containsAll(listOf("Today", "Spa afternoon", "Quantity 1", "-HK\$100")) }
    }

    @Test
    fun aFailedLoadLeavesAnEmptyList() {
        // A token the server refuses makes loadPaymentMethods fail; paymentMethods then holds an
        // empty list, not null, which the !! would reject.
        koinGet<com.weldavik.app.application.base.IAppManager>().accessToken = "expired"
        val viewModel: SharedWalletViewModel = GlobalContext.get().get()
        viewModel.loadPaymentMethods()
        viewModel.getPaymentMethodInfoFailed.await()
        assertTrue(viewModel.paymentMethods.value!!.isEmpty())
    }
}
