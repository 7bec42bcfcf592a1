/*
 * Drives the member's redemptions through the BackendServer that startBackend starts. Rewards are
 * first redeemed with points through the reward detail view model. The redemption list, detail and
 * coupon dialogs are then checked either through their view models or by tapping the screens.
 * Screen tests open the gift box the way MainActivity does and tap a row. They then build the
 * detail activity from the intent that the tap started. Dialogs and result screens are looked up
 * in the detail's navigation host.
 */
package com.weldavik.app.rewards

import com.weldavik.app.model.enums.rewards.RewardStatus
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.repository.rewards.IRedemptionsRepository
import com.weldavik.app.view.rewards.redemption.viewModel.RedemptionDetailViewModel
import com.weldavik.app.view.rewards.redemption.viewModel.RedemptionDetailViewModel.RedemptionState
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
import com.weldavik.app.R
import com.weldavik.app.view.rewards.redemption.RedemptionDetailActivity
import com.weldavik.app.view.rewards.redemption.RedemptionDetailFragment
import com.weldavik.app.view.rewards.redemption.RedemptionResultFragment
import com.weldavik.app.view.rewards.redemption.view.RedemptionQrCodeDialog
import com.weldavik.app.view.rewards.redemption.view.RedemptionUniqueCodeDialog
import org.robolectric.Shadows.shadowOf
import com.tormera.api_utils.IApiClient
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.view.parking.coupon.ParkingCouponSelectCarFragment
import stubs.backend.BackendServer
import com.weldavik.app.view.parking.appLink
import com.weldavik.app.view.parking.followFromMainActivity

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

    /**
     * Redeems the way the detail screen does, waiting for the detail to load before changing the
     * quantity. The quantity starts at 1, so quantity - 1 increases reach the target: redeem(1, 2)
     * increases once. The function returns only after the redemption succeeds.
     */
    private fun redeem(rewardId: Int, quantity: Int) {
        val viewModel: RewardDetailViewModel = GlobalContext.get().get { parametersOf(Reward(id = rewardId)) }
        viewModel.getRewardDetail()
        viewModel.getRewardDetailSuccess.await()
        repeat(quantity - 1) { viewModel.increaseQuantity() }
        viewModel.redeemWithPoints()
        viewModel.redeemSuccess.await()
    }

    /**
     * Loads the member's redemptions with the given status and returns the list once the view
     * model publishes it.
     */
    private fun list(status: RewardStatus): List<Reward> {
        val viewModel: SharedRedemptionsViewModel = GlobalContext.get().get()
        viewModel.getRedemptionList(status)
        return viewModel.redemptions.await()
    }

    /** The gift box as MainActivity opens it for a member from the redemption-list link (action_to_gifts). */
    private fun openGiftBox(): RedemptionsActivity = open(followFromMainActivity(appLink("redemption-list"), RedemptionsActivity::class.java))

    @Test
    fun myRedemptionsOnTheGiftBoxScreen() {
        redeem(1, 2)
        // The available tab first.
        val activity = openGiftBox()
        // The two redeemed units show as one row with the count 2.
        eventually { shownTexts(activity).containsAll(listOf("Available", "Used", "Expired", "\$30 coffee voucher", "2")) }
    }

    @Test
    fun myRedemptionsByStatusAndUsingACouponByQrCode() {
        redeem(1, 2)
        // Both units of the same reward come back as a single available entry with couponQuantity
        // 2.
        val available = list(RewardStatus.AVAILABLE).single()
        assertEquals(2, available.couponQuantity)
        assertTrue(list(RewardStatus.USED).isEmpty())

        val viewModel: RedemptionDetailViewModel = GlobalContext.get().get { parametersOf(available) }
        viewModel.getRedemptionDetail()
        // The detail must reach REDEEM_QUANTITY before the quantity changes, because the pick is
        // bounded by the loaded coupon count.
        viewModel.redemptionState.await { it == RedemptionState.REDEEM_QUANTITY }
        viewModel.increaseQuantity()
        viewModel.increaseQuantity()
        // The quantity starts at 1. The first increase reaches 2, the second stays at the coupon
        // count of 2, and the quantity message turns on.
        assertEquals(2, viewModel.useCouponQuantity.value)
        assertEquals(true, viewModel.quantityRelatedMessageEnabled.value)
        viewModel.getCouponInfo()
        // The QR content begins with the redemption's giftId. Getting it uses up the picked
        // coupons, so both move from available to used.
        assertTrue(viewModel.couponQrCode.await().peekContent()!!.startsWith(available.giftId!!))

        assertTrue(list(RewardStatus.AVAILABLE).isEmpty())
        assertEquals(2, list(RewardStatus.USED).single().couponQuantity)

        // Nothing is left to use: the server refuses.
        viewModel.getCouponInfo()
        viewModel.getCouponInfoFailed.await()
    }

    /** Taps the redemption on the gift box, as a member does, and opens the detail screen that it starts. */
    private fun openDetailFromTheGiftBox(name: String): Pair<RedemptionDetailActivity, RedemptionDetailFragment> {
        val list = openGiftBox()
        eventually { name in shownTexts(list) }
        tapRow(list, name)
        // nextStartedActivity pops the intent that the tap started. Robolectric does not launch
        // it, so the detail activity is built from that intent by hand.
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(RedemptionDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(RedemptionDetailActivity::class.java, intent).setup().get()
        eventually { name in shownTexts(detail) }
        // The detail's screens live in the navigation host inside navFragmentWrapper. Its primary
        // navigation fragment is the destination now shown.
        return detail to host(detail).primaryNavigationFragment as RedemptionDetailFragment
    }

    /**
     * Dialogs and later destinations, such as the result screen, are added to this child fragment
     * manager, so they are searched for here and not in the activity's manager.
     */
    private fun host(detail: RedemptionDetailActivity) =
        detail.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!.childFragmentManager

    @Test
    fun useACouponByQrCodeOnItsDetailScreen() {
        redeem(1, 2)
        val (detail, fragment) = openDetailFromTheGiftBox("\$30 coffee voucher")
        // Two coupons: once the detail has loaded (one picked), the member picks both and taps "Use now".
        eventually { fragment.binding.rewardDetailRedeem.textPrimary.text.toString() == "1" }
        // The count reads 1 once the detail has loaded, and imagePrimary raises it to 2 before the
        // action button is tapped.
        fragment.binding.rewardDetailRedeem.imagePrimary.performClick()
        eventually { fragment.binding.rewardDetailRedeem.textPrimary.text.toString() == "2" }
        fragment.binding.rewardDetailRedeem.actionButton.performClick()

        lateinit var dialog: RedemptionQrCodeDialog
        eventually { host(detail).fragments.filterIsInstance<RedemptionQrCodeDialog>().firstOrNull()?.also { dialog = it } != null }
        // The dialog draws in its own window, so its texts are read from that window's decor view
        // rather than from the activity.
        val window = dialog.requireDialog().window!!.decorView
        eventually { "Show this QR code to the staff to use 2 coupon(s)" in shownTexts(window) }
        assertTrue(shownTexts(window).any { it.startsWith("Valid for 0") })
        // The coupons are already used while the QR code is still showing, before the dialog is
        // closed.
        assertTrue(list(RewardStatus.AVAILABLE).isEmpty())

        // Closing the code shows the result; back goes to the gift box.
        window.findViewById<android.view.View>(R.id.qr_code_image).performClick()
        eventually { shownTexts(detail).containsAll(listOf("Coupon used", "Back")) }
        (host(detail).primaryNavigationFragment as RedemptionResultFragment).binding.actionButton.performClick()
        // The result screen's button finishes the detail activity, leaving the gift box beneath
        // it.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun useAUniqueCodeCouponAndMarkItUsedOrUnused() {
        redeem(5, 2)
        val giftId = list(RewardStatus.AVAILABLE).single().giftId!!
        val repository: IRedemptionsRepository = GlobalContext.get().get()
        // Fetches the redemption from the repository again on each call, so the checks compare
        // against the server's current codes and used flags.
        fun detail() = runBlocking { repository.getRedemptionDetail(giftId, RewardStatus.ALL) }.data!!
        val (activity, fragment) = openDetailFromTheGiftBox("\$50 online shop code")
        fragment.binding.rewardDetailRedeem.actionButton.performClick()
        lateinit var sheet: RedemptionUniqueCodeDialog
        eventually { host(activity).fragments.filterIsInstance<RedemptionUniqueCodeDialog>().firstOrNull()?.also { sheet = it } != null }
        val window = sheet.requireDialog().window!!.decorView
        eventually { shownTexts(window).containsAll(listOf("Code 1 of 2", detail().uniqueRedemptionCode!!.codes[0].code)) }
        // The sheet's buttons lie on the screen, where the member taps them.
        fun onScreen(button: android.view.View) = IntArray(2).also { button.getLocationInWindow(it) }[1] + button.height <= window.height
        // getLocationInWindow writes x and y into the array. A button counts as on screen when its
        // top y plus its height stays within the window: y 1700 with height 150 in a 1920-pixel
        // window ends at 1850 and passes.
        assertTrue(listOf(sheet.binding.copyButton, sheet.binding.doneButton, sheet.binding.closeButton).all { it.isShown && it.height > 0 && onScreen(it) })

        // Copy code puts the code on the clipboard.
        sheet.binding.copyButton.performClick()
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)
        eventually { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == detail().uniqueRedemptionCode!!.codes[0].code }

        // The next code opens only once this one is used.
        sheet.binding.appIconImageView.performClick()
        eventually { "Mark this code as used to see the next one." in shownTexts(window) }
        // doneButton toggles the shown code's used flag on the server. appIconImageView then moves
        // on to the next code, and iconImageView moves back.
        sheet.binding.doneButton.performClick()
        eventually { "Mark as unused" in shownTexts(window) }
        sheet.binding.appIconImageView.performClick()
        eventually { shownTexts(window).containsAll(listOf("Code 2 of 2", "Mark as used")) }
        eventually { detail().uniqueRedemptionCode!!.codes.map { it.used } == listOf(true, false) }

        // The second code is unused, so going back is allowed; the first is marked unused again.
        sheet.binding.iconImageView.performClick()
        eventually { shownTexts(window).containsAll(listOf("Code 1 of 2", "Mark as unused")) }
        sheet.binding.doneButton.performClick()
        eventually { detail().uniqueRedemptionCode!!.codes.none { it.used } }
    }

    @Test
    fun aParkingCouponGoesOnTheMembersCarInTheCarPark() {
        redeem(4, 2) // two "2 hours of free parking" coupons
        // Puts the car AB1234 in the car park before the detail loads its cars.
        BackendServer.carEnters("AB1234", 30)
        val (detail, fragment) = openDetailFromTheGiftBox("2 hours of free parking")
        // Once the detail has its count and the member's cars, using the coupon picks the car first: the car in the car park is checked.
        eventually { fragment.binding.rewardDetailRedeem.textPrimary.text.isNotEmpty() && detail.detailViewModel.myCarsInCarParkOnly.value?.isNotEmpty() == true }
        // Both the coupon count and the member's cars in the car park must have loaded before the
        // tap, because using this coupon goes through the car selection.
        fragment.binding.rewardDetailRedeem.actionButton.performClick()
        eventually { host(detail).primaryNavigationFragment is ParkingCouponSelectCarFragment }
        val select = host(detail).primaryNavigationFragment as ParkingCouponSelectCarFragment
        eventually { select.binding.couponFirstButton.isEnabled }
        select.binding.couponFirstButton.performClick()
        eventually { detail.isFinishing }
        // The coupon is on the car: the half hour costs nothing.
        val parked = runBlocking { koinGet<IApiClient<ApiInterface>>().service.getParkingDetail(1) }.body()!!.data!!
        // Reads the parking record with id 1 straight from the API. It now carries one coupon, id
        // 4, and its amount is exactly 0.0.
        assertEquals(listOf(4), parked.coupons!!.map { it.id })
        assertEquals(0.0, parked.amount, 0.0)
    }
}
