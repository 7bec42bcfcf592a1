/*
 * Tests the app's gates against the local BackendServer, with the StandInBackend rule starting the
 * app's Koin modules around each test. Some tests call SharedAppViewModel.appLoad directly and
 * read the one-shot LPAppMode event it posts; others build QrCodeActivity or MainActivity and read
 * the prompts and screens that follow. Server switches such as setServiceDown, setMinimumBuild and
 * setMaintenance pick the answer app/load gets, and the network gate is driven by calling the Koin
 * INetworkService, which is the app's ConnectivityManager callback, directly. Every activity built
 * goes through build so closeScreens closes it after the test, and the polling helpers idle the
 * main looper with short real sleeps, each giving up after 10 s.
 */
package com.weldavik.app.view

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.ApiResponseHandler
import com.tormera.api_utils.handler.base.call
import com.tormera.api_utils.model.ApiResult
import com.weldavik.app.R
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.dialog.WeChatQRCodeDialog
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.general.LPAppMode
import com.weldavik.app.model.login.LoginParams
import com.weldavik.app.view.general.qrCode.QrCodeActivity
import com.weldavik.app.view.rewards.reward.RewardsStartTab
import com.weldavik.app.view.general.qrCode.QrCodeForceUpdateFragment
import com.weldavik.app.view.general.qrCode.QrCodeMaintenanceFragment
import com.weldavik.app.repository.app.IAppRepository
import com.weldavik.app.service.base.INetworkService
import com.weldavik.app.viewModel.SharedAppViewModel
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.application.MainLooper
import com.weldavik.app.view.base.BaseActivity
import com.emarsys.Emarsys
import org.json.JSONObject

/**
 * The app-wide gates, as the app starts them (MainApplication's Koin modules) against the backend stand-in:
 * app/load's modes, the force-update and maintenance screens with the member QR code, the screen
 * analytics, and the prompts that a refused call opens (forced logout, no internet).
 */
@RunWith(RobolectricTestRunner::class)
class GatesTest {

    /**
     * The Robolectric application, the context for system services and for reading started
     * activities.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the manager is looked up in Koin at each use, after the rule has started the
     * modules, not when the test instance is built.
     */
    private val appManager get() = GlobalContext.get().get<IAppManager>()

    @get:Rule
    val backend = StandInBackend()

    /**
     * Runs only what is queued on the main looper now; delayed posts wait for later idles.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screens a test opens, closed after it (their calls and posts to the main looper end with them, not in the next test). */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Records each controller so closeScreens can close it after the test.
     */
    private fun <T : android.app.Activity> build(type: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(type, intent).also { screens += it }

    @After
    fun closeScreens() {
        screens.forEach { it.close() }
        // Closing can itself post to the main looper; this idle runs those posts before the next
        // test.
        idle()
    }

    /**
     * An Event hands out its content once, so each call waits for a fresh, unhandled value; if
     * none arrives within 10 s it throws.
     */
    private fun <T> await(data: LiveData<Event<T>>): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            data.value?.getContentIfNotHandled()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no event")
    }

    private fun appLoad(): LPAppMode {
        // A new view model per call, with its five dependencies from Koin, so each appLoad reads
        // the server's current switches and posts its own appMode event.
        val viewModel = SharedAppViewModel(get(), get(), get(), get(), get())
        viewModel.appLoad()
        return await(viewModel.appMode)
    }

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Test
    fun appLoadOpensTheGateThatTheServerAsksFor() {
        // The switches stack, so their order matters: each later assertion runs with all earlier
        // switches still on.
        assertEquals(LPAppMode.NORMAL, appLoad())
        BackendServer.setServiceDown(true)
        assertEquals(LPAppMode.CLIX_SERVICE_DOWN, appLoad())
        // A minimum build above the app's version code wins over the service being down.
        BackendServer.setMinimumBuild(appManager.appVersionCode + 1)
        assertEquals(LPAppMode.FORCE_UPDATE, appLoad())
        // In maintenance app/load itself is refused: the app records the server as down.
        BackendServer.setMaintenance(true)
        assertEquals(LPAppMode.SERVER_DOWN, appLoad())
        // appLoad also records the mode in the app manager.
        assertEquals(LPAppMode.SERVER_DOWN, appManager.appMode)
    }

    private fun qrCodeActivity(mode: LPAppMode): QrCodeActivity {
        // As BaseActivity.handleAppMode leaves it before it opens the QR-code screens.
        appManager.appMode = mode
        val activity = build(QrCodeActivity::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * The destination the QR screen's nav host displays now; the !! fails the test when there is
     * none.
     */
    private fun QrCodeActivity.shownFragment() =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun forceUpdateShowsTheMemberQrCodeAndOpensTheStore() {
        // A member number with the code switch on makes the screen show the member's QR code.
        appManager.memberNumber = "M0012345"
        appManager.shouldMemberQrCodeShow = true
        BackendServer.setMinimumBuild(appManager.appVersionCode + 1)
        // app/load answers FORCE_UPDATE here, and that mode opens the force-update fragment.
        val activity = qrCodeActivity(appLoad())
        val screen = activity.shownFragment()
        assertTrue(screen is QrCodeForceUpdateFragment)
        val view = screen.requireView()
        assertEquals("Update available", view.findViewById<TextView>(R.id.messageText).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.qrCodeContainer).visibility)
        assertNotNull((view.findViewById<ImageView>(R.id.qr_code_image)).drawable)
        assertEquals("Member no. M0012345", view.findViewById<TextView>(R.id.title_text).text.toString())

        // The screen's view is logged with its analytics name.
        val logged = FirebaseAnalytics.getInstance(app).loggedEvents.last()
        assertEquals("screen_view", logged.first)
        assertEquals("general_force_update", logged.second!!.getString("screen_name"))

        view.findViewById<View>(R.id.actionButton).performClick()
        // The update button starts a view intent for the store link from app/load.
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link that app/load gives.
        assertEquals("market://details?id=com.weldavik.app", store.dataString)
    }

    @Test
    fun maintenanceHidesTheCodeWhenTheMemberTurnedItOffAndOtherModesLeave() {
        appManager.memberNumber = "M0012345"
        appManager.shouldMemberQrCodeShow = false
        val activity = qrCodeActivity(LPAppMode.SERVER_DOWN)
        val screen = activity.shownFragment()
        assertTrue(screen is QrCodeMaintenanceFragment)
        val view = screen.requireView()
        assertEquals("Under maintenance", view.findViewById<TextView>(R.id.messageText).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.qrCodeContainer).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.actionButton).visibility)

        // In NORMAL mode the QR screen has nothing to gate, so it finishes at once.
        assertTrue(qrCodeActivity(LPAppMode.NORMAL).isFinishing)
    }

    private fun BaseActivity<*>.prompt(host: Int = R.id.navHostFragment): DialogFragment? {
        // Idling first commits pending dialog transactions; the host differs, R.id.navHostFragment
        // in QrCodeActivity and R.id.navFragmentWrapper in MainActivity.
        idle()
        return (supportFragmentManager.findFragmentById(host) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
    }

    private fun DialogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun aCallFromAnotherDevicesSessionLogsOutWithAPrompt() = runBlocking {
        val api = get<IApiClient<ApiInterface>>().service
        val params = LoginParams("852", "91234567", "Passw0rd")
        val handler = ApiResponseHandler()
        // The first login's token becomes the app's token.
        appManager.accessToken = handler.handleResult(call { api.login(params) }).data!!.accessToken!!
        // The same member logs in on another device: this device's token is superseded.
        handler.handleResult(call { api.login(params) })
        val activity = qrCodeActivity(LPAppMode.SERVER_DOWN)
        // The activity's view model is marked as signed in before the error is handed to it.
        activity.viewModel.isUserLoggedIn.value = true

        val refused = get<IAppRepository>().getUser()
        assertEquals(498, refused.error!!.statusCode)
        // A screen hands the error to its activity (BaseFragment.checkAccess).
        assertEquals(false, activity.handleError(refused.error!!, true))
        val prompt = activity.prompt()!!
        assertEquals("Sorry", prompt.text(R.id.title_text))
        assertTrue(prompt.text(R.id.message_text).contains("logged out"))
        // The view model logs out locally whatever the server answers.
        val deadline = System.currentTimeMillis() + 10_000
        // The logout runs off the test thread, so the token is polled for up to 10 s until it is
        // empty.
        while (appManager.accessToken.isNotEmpty() && System.currentTimeMillis() < deadline) {
            idle(); Thread.sleep(10)
        }
        assertEquals("", appManager.accessToken)
        // The prompt's cancel button dismisses it, and prompt then finds no dialog.
        prompt.requireView().findViewById<View>(R.id.cancel_button).performClick()
        idle()
        assertEquals(null, activity.prompt())
    }

    @Test
    fun aCallWithoutNetworkShowsTheNoInternetPrompt() {
        // The network watch is registered with the system once the app's modules start.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The Koin INetworkService is the callback registered with ConnectivityManager, so tests
        // can call onAvailable and onLost on it directly.
        assertTrue(shadowOf(connectivity).networkCallbacks.contains(get<INetworkService>() as ConnectivityManager.NetworkCallback))

        val activity = qrCodeActivity(LPAppMode.SERVER_DOWN)
        // An UnknownHostException wrapped as ApiResult.Exception becomes the error that
        // handleError shows as the no-internet prompt.
        val offline = ApiResponseHandler().handleResult<Any>(ApiResult.Exception(UnknownHostException("no network")))
        assertEquals(false, activity.handleError(offline.error!!, true))
        val prompt = activity.prompt()!!
        assertEquals("No internet connection", prompt.text(R.id.title_text))
    }

    @Test
    fun aLostNetworkAndAnOfflineStartAskForAConnection() {
        // Marking first load and tutorial as done makes MainActivity go straight to its main page.
        appManager.isAppFirstLoad = false
        appManager.shouldAppTutorialShow = false
        val activity = build(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment
        val watch = get<INetworkService>() as ConnectivityManager.NetworkCallback
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetwork!!
        // The network is reported available before the wait, so the app reaches mainFragment.
        watch.onAvailable(network)
        SignedInMember.waitFor { host.navController.currentDestination?.id == R.id.mainFragment }
        // The phone loses its network: the app asks at once.
        watch.onLost(network)
        // The prompt shows without idling further; prompt idles once before looking.
        assertEquals("No internet connection", activity.prompt(R.id.navFragmentWrapper)!!.text(R.id.title_text))

        // Started again offline, app/load gets no answer: the same prompt, not the maintenance screen.
        BackendServer.stop()
        val again = build(MainActivity::class.java).setup().get()
        SignedInMember.waitFor { again.prompt(R.id.navFragmentWrapper) != null }
        assertEquals("No internet connection", again.prompt(R.id.navFragmentWrapper)!!.text(R.id.title_text))
        // Nothing was started, so the no-answer case did not open the maintenance screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // Its OK while still offline asks again; once the server and the network are back, the app goes on to its main page.
        again.prompt(R.id.navFragmentWrapper)!!.requireView().findViewById<View>(R.id.cancel_button).performClick()
        SignedInMember.waitFor { again.prompt(R.id.navFragmentWrapper) != null }
        assertEquals("No internet connection", again.prompt(R.id.navFragmentWrapper)!!.text(R.id.title_text))
        // The server comes back on its default port, then the network is reported available; only
        // then does the app go on to mainFragment.
        BackendServer.start(BackendServer.DEFAULT_PORT)
        watch.onAvailable(network)
        val againHost = again.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment
        SignedInMember.waitFor { againHost.navController.currentDestination?.id == R.id.mainFragment }
        assertEquals(R.id.mainFragment, againHost.navController.currentDestination?.id)
    }

    @Test
    fun thePushSdksDeepLinksOpenTheirScreens() {
        appManager.isAppFirstLoad = false
        appManager.shouldAppTutorialShow = false
        // MainActivity is set up first; the SDK handlers read below are checked non-null.
        build(MainActivity::class.java).setup()
        // A tapped push, then an in-app message's button: the SDK hands their links as "DeepLink" events.
        Emarsys.push.notificationEventHandler!!.handleEvent(app, "DeepLink", JSONObject().put("url", "http://127.0.0.1/happening-list"))
        // A push's "DeepLink" event with a happening-list link starts HappeningsActivity.
        assertEquals("com.weldavik.app.view.happenings.HappeningsActivity", MainLooper.nextStarted().component!!.className)
        Emarsys.inApp.eventHandler!!.handleEvent(app, "DeepLink", JSONObject().put("url", "http://127.0.0.1/parking-list"))
        // An in-app message's "DeepLink" event with a parking-list link starts ParkingActivity.
        assertEquals("com.weldavik.app.view.parking.ParkingActivity", MainLooper.nextStarted().component!!.className)
    }

    @Test
    fun theAppBarsQrButtonShowsTheMemberCodeWithItsDontShowAgainSwitch() {
        // A member number with the code switch on makes the dialog show the member's QR code.
        appManager.memberNumber = "M0012345"
        appManager.shouldMemberQrCodeShow = true
        val activity = build(MainActivity::class.java).setup().get()
        var closed = false
        // MainFragment's app bar QR button calls this.
        activity.showQrCodeDialog(true) { closed = true }
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("QRCodeDialog") as DialogFragment
        val view = dialog.requireView()
        assertEquals("Member no. M0012345", view.findViewById<TextView>(R.id.title_text).text.toString())
        assertNotNull(view.findViewById<ImageView>(R.id.qr_code_image).drawable)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.content_layout).visibility)

        view.findViewById<android.widget.CompoundButton>(R.id.toggle_switch).isChecked = true
        // Ticking the switch turns the member code preference off at once, before the dialog
        // closes.
        assertEquals(false, appManager.shouldMemberQrCodeShow)
        view.findViewById<View>(R.id.action_button).performClick()
        idle()
        // The action button closes the dialog and runs the callback given to showQrCodeDialog.
        assertTrue(closed)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("QRCodeDialog"))
    }

    /** Opens MainActivity with the intent as Android hands it over and returns the activity it starts. */
    private fun follow(intent: Intent): Intent {
        appManager.isAppFirstLoad = false
        appManager.shouldAppTutorialShow = false // a returning user has seen the app tutorial
        build(MainActivity::class.java, intent).setup()
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            idle()
            next = shadowOf(app).nextStartedActivity
            Thread.sleep(10)
        }
        return next ?: throw AssertionError("no screen opened for $intent")
    }

    /**
     * An ACTION_VIEW intent limited to the app's package, as Android hands over a tapped link.
     */
    private fun link(url: String) = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).setPackage(app.packageName)

    @Test
    fun linksOfTheAppsDomainOpenTheirScreens() {
        // A store's link carries its id after the route.
        val store = follow(link("http://127.0.0.1/store/5"))
        assertEquals("com.weldavik.app.view.store.StoreDetailActivity", store.component!!.className)
        assertEquals(5, androidx.core.content.IntentCompat.getParcelableExtra(store, "item", com.weldavik.app.model.store.Store::class.java)!!.id)

        // A push notification hands its link in the payload's "ems" JSON.
        val push = Intent(app, MainActivity::class.java)
            .putExtra("payload", android.os.Bundle().apply { putString("ems", "{\"link\":\"http://127.0.0.1/inbox\"}") })
        // The link is read from the "ems" JSON string inside the "payload" bundle, and the started
        // screen gets "fromPush" set to true.
        val inbox = follow(push)
        assertEquals("com.weldavik.app.view.inbox.InboxActivity", inbox.component!!.className)
        assertEquals(true, inbox.getBooleanExtra("fromPush", false))
    }

    @Test
    fun aReferralLinkKeepsTheCodeAndOpensTheRegistrationForAGuest() {
        val register = follow(link("http://127.0.0.1/referral/RF2024"))
        assertEquals("com.weldavik.app.view.register.RegisterActivity", register.component!!.className)
        // The referral code is stored while the guest is sent to registration.
        assertEquals("RF2024", appManager.referralCode)
    }

    @Test
    fun eachRouteOfTheAppsLinksOpensItsScreen() {
        // Each route is followed as a guest; upload-receipt sends a guest to RegisterActivity but
        // a signed-in member to ReceiptTutorialActivity below.
        val guestRoutes = mapOf("gift-list" to "rewards.reward.RewardsActivity",
            "gifts/7" to "rewards.reward.RewardDetailActivity", "shopping-list" to "store.StoreActivity", "dining-list" to "store.StoreActivity",
            "happening-list" to "happenings.HappeningsActivity", "parking-list" to "parking.ParkingActivity",
            "gift-bonus-points" to "rewards.reward.RewardsActivity", "missions-list" to "badges.BadgesActivity",
            "missions-completed" to "badges.BadgesActivity", "missions/4" to "badges.BadgeDetailActivity",
            "promotion/5" to "happenings.HappeningsDetailActivity", "store/3" to "store.StoreDetailActivity",
            "promotion-tenant-store/3" to "store.StoreDetailActivity", "promotion-dining-store/3" to "store.StoreDetailActivity",
            "dining/3" to "store.StoreDetailActivity", "shopping/3" to "store.StoreDetailActivity",
            // A guest who follows a receipt link is asked to register first.
            "upload-receipt" to "register.RegisterActivity")
        guestRoutes.forEach { (route, screen) ->
            assertEquals(route, "com.weldavik.app.view.$screen", follow(link("http://127.0.0.1/$route")).component!!.className)
        }
        val special = follow(link("http://127.0.0.1/gift-special-offers"))
        assertEquals("com.weldavik.app.view.rewards.reward.RewardsActivity", special.component!!.className)
        // gift-special-offers opens RewardsActivity like gift-list, with startTab set to
        // SPECIAL_OFFERS.
        assertEquals(RewardsStartTab.SPECIAL_OFFERS, special.extras!!.get("startTab"))

        // Signed in, the member-only routes open their own screens instead of registration.
        SignedInMember.signIn()
        val memberRoutes = mapOf("redemption-list" to "rewards.redemption.RedemptionsActivity",
            "car-list" to "parking.mycar.MyCarActivity", "in-car-parking/2" to "parking.mycar.MyCarActivity",
            "upload-receipt" to "receipt.tutorial.ReceiptTutorialActivity", "inbox" to "inbox.InboxActivity")
        memberRoutes.forEach { (route, screen) ->
            assertEquals(route, "com.weldavik.app.view.$screen", follow(link("http://127.0.0.1/$route")).component!!.className)
        }
    }

    /** Starts the app as a returning user does and waits for its main page. */
    private fun mainPage(): MainFragment {
        appManager.isAppFirstLoad = false
        val activity = build(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s for mainFragment, then fails if it is not there; the last child of
        // the nav host is then the MainFragment.
        while (host.navController.currentDestination?.id != R.id.mainFragment && System.currentTimeMillis() < deadline) {
            idle(); Thread.sleep(10)
        }
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        idle()
        return host.childFragmentManager.fragments.last() as MainFragment
    }

    /**
     * The register button sits in the drawer's sticky header; the !! fails if there is none.
     */
    private fun MainFragment.drawerRegisterButton() = binding.navigationDrawer.stickyHeaderView!!.findViewById<View>(R.id.register_button)

    @Test
    fun theDrawersSocialLinksOpenTheMallsPages() {
        val shell = mainPage()
        // With the external service up, the drawer offers registration.
        assertEquals(View.VISIBLE, shell.drawerRegisterButton().visibility)
        // app/load's social media: other domains than the app's open outside the app.
        shell.requireActivity().findViewById<View>(R.id.facebook_button).performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://www.facebook.com/mall.example", page.dataString)
    }

    @Test
    fun theDrawersWeChatButtonShowsItsLinkAsAQrCode() {
        val shell = mainPage()
        // The WeChat button shows its link as a QR code dialog and starts no activity.
        shell.requireActivity().findViewById<View>(R.id.wechat_button).performClick()
        idle()
        val dialog = shell.requireActivity().supportFragmentManager.findFragmentByTag("WeChatQRCodeDialog") as WeChatQRCodeDialog
        assertEquals("https://weixin.qq.com/r/mall-example", dialog.qrContent)
        assertEquals("Scan with WeChat", dialog.requireView().findViewById<TextView>(R.id.title_text).text.toString())
        assertNotNull(dialog.requireView().findViewById<ImageView>(R.id.qr_code_image).drawable)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aSessionTheServerNoLongerKnowsEndsWithTheLogOutPrompt() {
        SignedInMember.signIn()
        // The token is refused and so is its refresh (me/refreshToken): the app's calls end as 497.
        appManager.accessToken = "revoked-token"
        appManager.isAppFirstLoad = false
        val activity = build(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment
        var prompt: DialogFragment? = null
        val deadline = System.currentTimeMillis() + 10_000
        // Polls the nav host for the first dialog, up to 10 s.
        while (prompt == null && System.currentTimeMillis() < deadline) {
            idle(); Thread.sleep(10)
            prompt = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
        }
        assertTrue(prompt!!.text(R.id.message_text).contains("logged out"))
        // The app logs the member out locally whatever the server answers.
        SignedInMember.waitFor { !get<IUserManager>().isUserLoggedIn() }
        assertEquals("", appManager.accessToken)
    }

    @Test
    fun whileTheExternalServiceIsDownTheAppOpensItsMainPage() {
        // With the external service down, app/load answers CLIX_SERVICE_DOWN and the app still
        // opens its main page.
        BackendServer.setServiceDown(true)
        val shell = mainPage()
        assertEquals(LPAppMode.CLIX_SERVICE_DOWN, appManager.appMode)
        // Registration needs the external service: the drawer offers it no more.
        assertEquals(View.GONE, shell.drawerRegisterButton().visibility)
    }
}
