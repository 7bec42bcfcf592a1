package com.weldavik.app.view.payment

import android.content.Intent
import android.view.View
import com.weldavik.app.NavigationGraphMainDirections
import com.weldavik.app.R
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.dialog.PromptDialog
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.rewards.eventually
import com.weldavik.app.rewards.koinGet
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
import com.weldavik.app.view.rewards.reward.RewardsStartTab
import com.weldavik.app.view.rewards.reward.view.RedeemDialog
import com.weldavik.app.viewModel.SharedSettingsViewModel
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The payment confirmation step as a member reaches it: rewards list, the special offer's detail (500 points and $100),
 * redeem, the payment selection with the saved card picked, then the password or the finger.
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
        DeviceBiometrics.remove()
        stopApp()
    }

    private fun points() = koinGet<IUserManager>().user!!.userPoint

    /** The finger on the sensor once the app's prompt is up. */
    private fun touchTheSensor(activity: androidx.fragment.app.FragmentActivity) {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        DeviceBiometrics.touchSensor(activity)
    }

    private fun rewardsList(): RewardsActivity = Robolectric.buildActivity(RewardsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), RewardsActivity::class.java)
            .putExtras(NavigationGraphMainDirections.actionToRewards(RewardsStartTab.SPECIAL_OFFERS).arguments)).setup().get()

    /** From the list to the confirmation step; returns the detail activity and its navigation host's fragments. */
    private fun openPaymentAuth(list: RewardsActivity = rewardsList()): Pair<RewardDetailActivity, FragmentManager> {
        eventually { "Spa afternoon" in shownTexts(list) }
        tapRow(list, "Spa afternoon")
        val detail = Robolectric.buildActivity(RewardDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val host = detail.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!.childFragmentManager
        eventually { (host.primaryNavigationFragment as RewardDetailFragment).binding.redeemBinding.actionButton.isEnabled }
        (host.primaryNavigationFragment as RewardDetailFragment).binding.redeemBinding.actionButton.performClick()
        eventually { host.fragments.any { it is RedeemDialog } }
        host.fragments.filterIsInstance<RedeemDialog>().single().requireView().findViewById<View>(2131428597).performClick()
        eventually { (host.primaryNavigationFragment as? RewardPaymentSelectionFragment)?.binding?.button?.isEnabled == true }
        (host.primaryNavigationFragment as RewardPaymentSelectionFragment).binding.button.performClick()
        eventually { host.primaryNavigationFragment is PaymentAuthFragment }
        return detail to host
    }

    @Test
    fun aWrongPaymentPasswordIsRefusedWithTheAttemptsLeft() {
        val (detail, host) = openPaymentAuth()
        val auth = host.primaryNavigationFragment as PaymentAuthFragment
        auth.binding.passwordEditText.binding.inputField.setText("Wrong0000")
        auth.binding.authFirstButton.performClick()

        eventually { host.fragments.any { it is PromptDialog } }
        val prompt = host.fragments.filterIsInstance<PromptDialog>().single()
        assertEquals(true, "The password is wrong. 4 attempts left." in shownTexts(prompt.requireDialog().window!!.decorView))
        // Nothing is paid or redeemed; the member stays on the confirmation step.
        assertEquals(false, detail.isFinishing)
        assertEquals(2000, points())
        assertEquals(View.VISIBLE, auth.requireView().visibility)
    }

    @Test
    fun confirmThePaymentWithAFinger() {
        // The member turned biometrics on in the settings, on this device.
        DeviceBiometrics.enroll()
        val list = rewardsList()
        koinGet<IAppManager>().encryptedMemberNumber = koinGet<IUserManager>().user!!.encryptedMemberNumber
        val settings = GlobalContext.get().get<SharedSettingsViewModel> { parametersOf(list) }
        settings.subscribeBioAuth()
        touchTheSensor(list)
        eventually { settings.registerBioAuthSuccess.value != null }

        val (detail, host) = openPaymentAuth(list)
        val auth = host.primaryNavigationFragment as PaymentAuthFragment
        assertEquals(View.VISIBLE, auth.binding.authSecondButton.visibility)
        auth.binding.authSecondButton.performClick()
        touchTheSensor(detail)
        eventually { detail.isFinishing }
        assertEquals(1500, points())
    }
}
