/*
 * Drives the rewards redemption flow under Robolectric against a started backend, from the special
 * offers list through the detail screen and the redeem dialog to the payment selection, then
 * checks what the confirmation step does. setUp starts the backend and logs in the demo member
 * before each test, and tearDown removes any enrolled biometrics and stops the app, so each test
 * begins signed in with no enrolled finger. openPaymentAuth builds on openPaymentSelection and
 * returns the same detail activity and navigation host. Tests read the current screen from that
 * host's primaryNavigationFragment and judge whether anything was charged by the member's points.
 */
package com.weldavik.app.view.payment

import android.view.View
import com.weldavik.app.R
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.dialog.PromptDialog
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.rewards.eventually
import com.weldavik.app.rewards.koinGet
import com.weldavik.app.rewards.open
import com.weldavik.app.view.parking.appLink
import com.weldavik.app.view.parking.followFromMainActivity
import com.weldavik.app.rewards.logInDemoMember
import com.weldavik.app.rewards.shownTexts
import com.weldavik.app.rewards.startBackend
import com.weldavik.app.rewards.stopApp
import com.weldavik.app.rewards.tapRow
import com.weldavik.app.view.register.DeviceBiometrics
import com.weldavik.app.view.rewards.reward.RewardDetailActivity
import com.weldavik.app.view.rewards.reward.RewardDetailFragment
import com.weldavik.app.view.rewards.reward.RewardPaymentSelectionFragment
import com.weldavik.app.view.rewards.reward.RewardsActivity
import com.weldavik.app.view.rewards.reward.view.RedeemDialog
import com.weldavik.app.viewModel.SharedSettingsViewModel
import androidx.fragment.app.FragmentManager
import app.callbacks3.PaymentBridge
import com.weldavik.app.repository.wallet.IPaymentRepository
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The payment confirmation step as a member reaches it: rewards list, the special offer's detail (500 points and $100),
 * redeem, the payment selection with the saved card picked, then the password or the finger; or a new card on the
 * gateway's page.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentAuthJobsTest {

    @Before
    fun setUp() {
        startBackend()
        logInDemoMember()
    }

    @After
    fun tearDown() {
        // Enrolment made by the finger test is removed here so it cannot carry into the next test.
        DeviceBiometrics.remove()
        stopApp()
    }

    /**
     * The !! fails the test with an exception once the member has been logged out and the user
     * cleared.
     */
    private fun points() = koinGet<IUserManager>().user!!.userPoint

    /** The finger on the sensor once the app's prompt is up. */
    private fun touchTheSensor(activity: androidx.fragment.app.FragmentActivity) {
        // Pending main-looper work runs first so the prompt the app has posted is up before the
        // touch is simulated.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        DeviceBiometrics.touchSensor(activity)
    }

    /** The special offers as MainActivity opens them from their link. */
    private fun rewardsList(): RewardsActivity = open(followFromMainActivity(appLink("gift-special-offers"), RewardsActivity::class.java))

    /** From the list to the payment selection; returns the detail activity and its navigation host's fragments. */
    private fun openPaymentSelection(list: RewardsActivity = rewardsList()): Pair<RewardDetailActivity, FragmentManager> {
        // The list loads asynchronously, so the row's text must be shown before it can be tapped.
        eventually { "Spa afternoon" in shownTexts(list) }
        tapRow(list, "Spa afternoon")
        // Robolectric records started activities rather than launching them, so the detail
        // activity is built from the intent the list recorded.
        val detail = Robolectric.buildActivity(RewardDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The detail screens are navigation destinations, so they live in the child fragment
        // manager of the fragment in navFragmentWrapper, not in the activity's own manager.
        val host = detail.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!.childFragmentManager
        eventually { (host.primaryNavigationFragment as RewardDetailFragment).binding.redeemBinding.actionButton.isEnabled }
        (host.primaryNavigationFragment as RewardDetailFragment).binding.redeemBinding.actionButton.performClick()
        eventually { host.fragments.any { it is RedeemDialog } }
        // single() fails the test if no redeem dialog or more than one is up.
        host.fragments.filterIsInstance<RedeemDialog>().single().requireView().findViewById<View>(2131428597).performClick()
        // The safe calls give false instead of throwing while an earlier destination is still
        // primary.
        eventually { (host.primaryNavigationFragment as? RewardPaymentSelectionFragment)?.binding?.button?.isEnabled == true }
        return detail to host
    }

    /** Pays with the picked (default) card: the confirmation step. */
    private fun openPaymentAuth(list: RewardsActivity = rewardsList()): Pair<RewardDetailActivity, FragmentManager> {
        val (detail, host) = openPaymentSelection(list)
        (host.primaryNavigationFragment as RewardPaymentSelectionFragment).binding.button.performClick()
        // With the default card already picked, paying leads straight to the confirmation
        // destination.
        eventually { host.primaryNavigationFragment is PaymentAuthFragment }
        return detail to host
    }

    @Test
    fun aWrongPaymentPasswordIsRefusedWithTheAttemptsLeftAndTheFifthLogsTheMemberOut() {
        val (detail, host) = openPaymentAuth()
        val auth = host.primaryNavigationFragment as PaymentAuthFragment
        auth.binding.passwordEditText.binding.inputField.setText("Wrong0000")
        auth.binding.authFirstButton.performClick()

        eventually { host.fragments.any { it is PromptDialog } }
        val prompt = host.fragments.filterIsInstance<PromptDialog>().single()
        // The first refusal counts down from five to four attempts.
        assertEquals(true, "The password is wrong. 4 attempts left." in shownTexts(prompt.requireDialog().window!!.decorView))
        // Nothing is paid or redeemed; the member stays on the confirmation step.
        assertEquals(false, detail.isFinishing)
        // 2000 is the demo member's balance before any redemption, so an unchanged value means
        // nothing was charged.
        assertEquals(2000, points())
        assertEquals(View.VISIBLE, auth.requireView().visibility)

        // Four more wrong taps make five in all; for attempt 0 to 3 the view model's remaining
        // count is expected to fall to 3, 2, 1 and 0.
        repeat(4) { attempt ->
            Thread.sleep(600) // the app's buttons take one tap per half second
            auth.binding.authFirstButton.performClick()
            eventually { auth.authViewModel.authAttemptCount.value == 3 - attempt }
        }
        // After the fifth refusal the user is cleared and the stored access token is empty.
        eventually { koinGet<IUserManager>().user == null }
        assertEquals("", koinGet<IAppManager>().accessToken)
    }

    @Test
    fun confirmThePaymentWithAFinger() {
        // The member turned biometrics on in the settings, on this device.
        DeviceBiometrics.enroll()
        val list = rewardsList()
        // The member's encrypted number is copied into the app manager before the settings view
        // model subscribes to biometric registration.
        koinGet<IAppManager>().encryptedMemberNumber = koinGet<IUserManager>().user!!.encryptedMemberNumber
        // The settings view model comes from Koin with the list activity as its parameter.
        val settings = GlobalContext.get().get<SharedSettingsViewModel> { parametersOf(list) }
        settings.subscribeBioAuth()
        touchTheSensor(list)
        // The registration result must arrive before the payment opens, so the second auth button
        // asserted below can be visible.
        eventually { settings.registerBioAuthSuccess.value != null }

        val (detail, host) = openPaymentAuth(list)
        val auth = host.primaryNavigationFragment as PaymentAuthFragment
        assertEquals(View.VISIBLE, auth.binding.authSecondButton.visibility)
        auth.binding.authSecondButton.performClick()
        touchTheSensor(detail)
        // A confirmed payment finishes the detail activity; 2000 points minus the offer's 500
        // leaves 1500.
        eventually { detail.isFinishing }
        assertEquals(1500, points())
    }

    @Test
    fun aCardTheGatewayRefusesIsNotSaved() {
        // The flow stops at the selection instead of paying, so a new card can be added.
        val (detail, host) = openPaymentSelection()
        (host.primaryNavigationFragment as RewardPaymentSelectionFragment).binding.actionButton.performClick()
        eventually { host.primaryNavigationFragment is AddPaymentMethodFragment }
        // The gateway form is posted with OkHttp to the URL the web view last loaded, and the
        // response body is passed to the page's bridge as the page would pass it.
        val webView = (host.primaryNavigationFragment as AddPaymentMethodFragment).binding.webView
        // A number that fails the card check: the gateway's page hands its refusal to the app.
        val answer = OkHttpClient().newCall(Request.Builder().url(shadowOf(webView).lastLoadedUrl)
            .post(FormBody.Builder().add("card_number", "5555555555554445").add("expiry_date", "08/29").build()).build())
            .execute().use { it.body!!.string() }
        (shadowOf(webView).getJavascriptInterface("webViewHandler") as PaymentBridge).returnAddPaymentStatus(answer)

        eventually { host.fragments.any { it is PromptDialog } }
        val prompt = host.fragments.filterIsInstance<PromptDialog>().single()
        // The refusal surfaces as the generic error prompt.
        assertEquals(true, detail.getString(R.string.prompt_generic_error_message) in shownTexts(prompt.requireDialog().window!!.decorView))
        // The saved methods still list only the card ending 4242, so the refused number was not
        // stored.
        assertEquals(listOf("**** **** **** 4242"), runBlocking { koinGet<IPaymentRepository>().getPaymentMethodInfo() }.data!!.methods.map { it.maskedNumber })
        assertEquals(false, detail.isFinishing)
        assertEquals(2000, points())
    }
}
