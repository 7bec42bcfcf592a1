/*
 * Routes every way into a screen (app bar items, launch and new intents, push payloads, the push
 * SDK's link callback and Branch referral links) through one NavController on nav_host_fragment.
 * handleDeepLink matches a link to an LPDeepLink and queues an appBarRightConsumer call as a
 * pending Event. handleIntent decodes an intent: it queues a pending action, resolves a push link,
 * or returns the intent so onStart and onNewIntent pass it to Branch. The queued actions run in
 * MainFragment's pendingAction observer, so they wait until that view exists. Menu and drawer
 * selections go straight to navigateTo, which maps LPNavigation values to destinations and their
 * arguments.
 */
package com.weldavik.app.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import callback.FragmentCallback
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityMainBinding
import com.weldavik.app.dialog.QRCodeDialog
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.model.enums.StoreType
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.model.store.Store
import com.weldavik.app.service.base.INotificationService
import com.weldavik.app.service.base.OnEmarsysNotificationReceivedHandler
import com.weldavik.app.view.badges.BadgesStartTab
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.parking.mycar.MyCarStartDestination
import com.weldavik.app.view.rewards.reward.RewardsStartTab
import com.weldavik.app.model.enums.general.LPLanguage
import com.weldavik.app.model.enums.general.LPDeepLink
import com.weldavik.app.model.enums.general.LPNavigation
import deeplink.DeepLinkHandler
import com.weldavik.app.NavigationGraphMainDirections.ActionToBadges
import com.weldavik.app.NavigationGraphMainDirections.ActionToMyCarParking
import com.weldavik.app.NavigationGraphMainDirections.ActionToRegister
import com.weldavik.app.NavigationGraphMainDirections.DeepLinkStore
import com.weldavik.app.NavigationGraphMainDirections.ActionToStore
import com.weldavik.app.NavigationGraphMainDirections.DeepLinkBadges
import com.weldavik.app.NavigationGraphMainDirections.DeepLinkRewards
import com.weldavik.app.extension.Event
import host.MainActivityInterface
import io.branch.referral.Branch
import main.MainFragmentInterface
import org.koin.android.ext.android.inject
import push.PushPayload
import com.weldavik.app.manager.base.IUserManager

/**
 * Hosts nav_host_fragment and turns app bar items, intent actions, push payloads and Branch links
 * into navigation. Work that comes from intents is queued in viewModel.pendingAction as a
 * Event, so whichever observer consumes it runs it only once.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), FragmentCallback, MainFragmentInterface, MainActivityInterface, DeepLinkHandler {
    private val isBadgeScreenFlag: Boolean = true

    private val userManager: IUserManager by inject()
    private val notificationService: INotificationService by inject()

    /**
     * Starts the app data load before the rest of setup. Guests skip the inbox status request,
     * which only a logged-in member has.
     */
    override fun setupViews() {
        viewModel.appLoad()
        // The push SDK's deep links (a push or an in-app message tapped) open their screens here.
        notificationService.onEmarsysNotificationReceivedHandler = object : OnEmarsysNotificationReceivedHandler {
            override fun onHandleDeepLink(link: String) { handleDeepLink(link) }
        }
        // A member's inbox unread state, for the app bar's dot.
        if (authRepositoryAccess().isUserLoggedIn()) viewModel.getNotificationStatus()
        Handler(Looper.getMainLooper()).postDelayed({ }, 1000L)
    }

    override fun isBadgeScreen(): Boolean = isBadgeScreenFlag

    /**
     * askProfileQuestionsTrigger is read with getContentIfNotHandled, so the question screen opens
     * once per trigger even if the activity subscribes again, for example after a configuration
     * change.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.toastState.observe(this) { event ->
            event?.apply { invoke() }
        }

        viewModel.passcodeError.observe(this) { it }

        // A member whose mandatory profile questions are unanswered is asked them after log-in.
        viewModel.askProfileQuestionsTrigger.observe(this) { event ->
            event.getContentIfNotHandled()?.let { findNavController(R.id.nav_host_fragment).navigate(R.id.action_to_question) }
        }

        viewModel.isLoading.observe(this) { visible ->

        }
    }

    /**
     * Maps a link kind and its optional itemData text to a destination. Routes that need an id
     * parse itemData with toIntOrNull and do nothing on null or non-numeric input. Login-gated
     * routes either do nothing for a guest (REDEMPTION_LIST, CAR_LIST), act only for a guest
     * (REFERRAL) or send a guest to registration (RECEIPT). A null item and kinds with no branch
     * fall to else and are ignored.
     */
    override fun appBarRightConsumer(item: LPDeepLink?, itemData: String?) {
        when (item) {
            LPDeepLink.REFERRAL -> {
                if (!authRepositoryAccess().isUserLoggedIn()) {
                    // The referral code goes into preferences before the register screen opens.
                    // Passing isMenu false makes navigateTo pick PortalRoute.REGISTER.
                    preferencesStore().referralCode = itemData.toString()
                    navigateTo(LPNavigation.REGISTER, false)
                }
            }

            LPDeepLink.REDEMPTION_LIST -> {
                if (authRepositoryAccess().isUserLoggedIn()) {
                    navigateTo(LPNavigation.GIFT, true)
                }
            }

            // Both kinds open rewards on the BONUS_POINTS tab through navigateTo. Only
            // REWARDS_SPECIAL_OFFERS below selects the SPECIAL_OFFERS tab.
            LPDeepLink.REWARD_LIST,
            LPDeepLink.REWARDS_BONUS_POINTS -> {
                navigateTo(LPNavigation.REWARDS, true)
            }

            LPDeepLink.REWARDS_SPECIAL_OFFERS -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_to_rewards,
                    bundleOf("startTab" to RewardsStartTab.SPECIAL_OFFERS)
                )
            }

            LPDeepLink.SHOPPING_LIST -> {
                navigateTo(LPNavigation.SHOPPING, isMenu = true)
            }

            LPDeepLink.DINING_LIST -> {
                navigateTo(LPNavigation.DINING, isMenu = true)
            }

            LPDeepLink.HAPPENING_LIST -> {
                navigateTo(LPNavigation.HAPPENINGS, true)
            }

            LPDeepLink.PARKING_LIST -> {
                navigateTo(LPNavigation.PARKING, true)
            }

            // Members get MyCar parking with id 0 and the LIST start destination. Guests get no
            // navigation at all.
            LPDeepLink.CAR_LIST -> {
                if (authRepositoryAccess().isUserLoggedIn()) {
                    findNavController(R.id.nav_host_fragment).navigate(
                        ActionToMyCarParking(0, startDestination = MyCarStartDestination.LIST)
                    )
                }
            }

            LPDeepLink.BADGES_LIST -> {
                navigateTo(LPNavigation.BADGES, true)
            }

            // Unlike navigateTo(BADGES), this opens the COMPLETED tab with fromMenu false and
            // posts nothing to visibilityState.
            LPDeepLink.BADGES_COMPLETED -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    ActionToBadges(
                        fromMenu = false,
                        startTab = BadgesStartTab.COMPLETED
                    )
                )
            }

            // fromPush is true here but false when the inbox is opened through LPNavigation.INBOX.
            LPDeepLink.INBOX -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_to_inbox,
                    Bundle().apply { putBoolean("fromPush", true) }
                )
            }

            // The badge argument carries only id -1 and a detail path built from itemData. For
            // example, itemData "7" gives "me/badges/7".
            LPDeepLink.BADGES -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    DeepLinkBadges(
                        Badge(
                            id = -1, detailPath = "me/badges/${itemData}"
                        )
                    )
                )
            }

            LPDeepLink.REWARD -> {
                val navController = findNavController(R.id.nav_host_fragment)
                itemData?.toIntOrNull()?.let { id ->
                    navController.navigate(DeepLinkRewards(
                        Reward(
                            id = id
                        )
                    ))
                }
            }

            LPDeepLink.HAPPENINGS -> {
                val navController = findNavController(R.id.nav_host_fragment)
                itemData?.toIntOrNull()?.let { id ->
                    navController.navigate(
                        R.id.action_to_happeningPeek,
                        Bundle().apply { putInt("id", id) }
                    )
                }
            }

            // The store routes all use DeepLinkStore and differ only in promotionType: TENANT_NEWS
            // here, DINING_PROMOTIONS for dining promotions, and NONE for the plain DINING,
            // SHOPPING and STORE kinds.
            LPDeepLink.PROMOTION_TENANT_STORE -> {
                val navController = findNavController(R.id.nav_host_fragment)
                itemData?.toIntOrNull()?.let { id ->
                    navController.navigate(
                        DeepLinkStore(
                            item = Store(
                                id = id
                            ), promotionType = HappeningType.TENANT_NEWS
                        )
                    )
                }
            }

            LPDeepLink.PROMOTION_DINING_STORE -> {
                val navController = findNavController(R.id.nav_host_fragment)
                itemData?.toIntOrNull()?.let { id ->
                    navController.navigate(
                        DeepLinkStore(
                            item = Store(
                                id = id
                            ), promotionType = HappeningType.DINING_PROMOTIONS
                        )
                    )
                }
            }

            LPDeepLink.DINING,
            LPDeepLink.SHOPPING,
            LPDeepLink.STORE -> {
                val navController = findNavController(R.id.nav_host_fragment)
                itemData?.toIntOrNull()?.let { id ->
                    navController.navigate(
                        DeepLinkStore(
                            item = Store(
                                id = id
                            ), promotionType = HappeningType.NONE
                        )
                    )
                }
            }

            // Same branch as navigateTo(RECEIPT). Members open receipts with fromHome true, and
            // guests go to registration with PortalRoute.NONE.
            LPDeepLink.RECEIPT -> {
                if (authRepositoryAccess().isUserLoggedIn()) {
                    findNavController(R.id.nav_host_fragment).navigate(
                        R.id.action_to_receipts,
                        Bundle().apply { putBoolean("fromHome", true) }
                    )
                } else {
                    findNavController(R.id.nav_host_fragment).navigate(ActionToRegister(PortalRoute.NONE))
                }
            }

            LPDeepLink.IN_CAR_PARKING -> {
                val navController = findNavController(R.id.nav_host_fragment)
                // itemData must be a decimal integer. A null or non-numeric value leads to no
                // navigation, as in the other routes that use toIntOrNull.
                itemData?.toIntOrNull()?.let { id ->
                    navController.navigate(ActionToMyCarParking(id, MyCarStartDestination.DETAIL))
                }
            }

            else -> Unit
        }
    }

    /**
     * Every isUserLoggedIn check in this activity goes through this injected user manager.
     */
    override fun authRepositoryAccess(): IUserManager {
        return userManager
    }

    /**
     * Returns null when the intent was dealt with here. When nothing matched, it returns the
     * intent itself, marked with branch_force_new_session, so the caller hands it to Branch.
     * Checks run in this order: receipt action, in-car parking action, the personal.message extra,
     * the url extra, then the push payload JSON. The first three only queue a pending Event with
     * setValue, which must run on the main thread. The event runs later through MainFragment's
     * observer.
     */
    fun handleIntent(intent: Intent): Intent? {
        // The receipt action is matched with the package name as a prefix, as in
        // "<package>.<receipt value>". The in-car parking action below is compared with its bare
        // value.
        if (intent.action == "${this.packageName}.${LPDeepLink.RECEIPT.value}") {
            viewModel.pendingAction.value = Event { this.navigateTo(LPNavigation.RECEIPT, true) }
        } else if (intent.action == LPDeepLink.IN_CAR_PARKING.value) {
            // The "index" extra becomes itemData. appBarRightConsumer navigates only if it parses
            // as an integer.
            val carPlateNo = intent.getStringExtra("index")
            viewModel.pendingAction.value = Event { this.appBarRightConsumer(LPDeepLink.IN_CAR_PARKING, carPlateNo) }
        } else if (intent.getStringExtra("action") == "personal.message") {
            viewModel.pendingAction.value = Event { this.navigateTo(LPNavigation.INBOX, false) }
        } else if (intent.getStringExtra("url") != null) {
            // A plain push's link (EmarsysMessagingService puts it under "url") opens its screen.
            handleDeepLink(intent.getStringExtra("url")!!)
        } else {
            // The push payload is a bundle under "payload" whose "ems" string holds JSON for
            // PushPayload.
            val rawJsonStr = intent.extras?.getBundle("payload")?.getString("ems")
            if (rawJsonStr != null) {
                var entity: PushPayload? = null
                try {
                    entity = Gson().fromJson(rawJsonStr, PushPayload::class.java)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
                // Malformed JSON leaves entity null and nothing opens. The intent still counts as
                // consumed: it returns null and never reaches Branch.
                entity?.let { handleDeepLink(it.link ?: "") }
                return null
            }
            // Intents without a push payload are handed over to Branch as a new session
            intent.putExtra("branch_force_new_session", true)
            return intent
        }
        return null
    }

    /**
     * Returns false when the link lacks the app_domain string or contains no LPDeepLink value.
     * Otherwise it takes the first entry, in declaration order, whose value occurs anywhere in the
     * link, so an entry whose value is contained in a later one's wins. True only means a kind
     * matched, not that navigation happened. MainFragment opens the URL externally only on false.
     */
    override fun handleDeepLink(hyperLink: String): Boolean {
        val foundDeepLink = LPDeepLink.entries.find {
            hyperLink.contains(getLocalizedString(R.string.app_domain)) && hyperLink.contains(
                it.value
            )
        } ?: return false

        val navigation = LPDeepLink.fromString(foundDeepLink.value)
        // Splitting on "?code=" or "/<value>/" and taking the last part yields the trailing text.
        // For example, a link ending in "/<value>/42" gives "42", and one ending in "?code=ABC"
        // gives "ABC". With neither delimiter, split returns the whole link as its single part, so
        // lastOrNull is never null and the full link becomes itemData.
        val extractParameter =
            hyperLink.split("?code=", "/${foundDeepLink.value}/")
        extractParameter.lastOrNull()?.let {
            // postValue allows calls from any thread, such as the push SDK and Branch callbacks.
            // The consumer call waits in pendingAction until MainFragment's observer runs it.
            viewModel.pendingAction.postValue(Event { this@MainActivity.appBarRightConsumer(navigation, it) })
        }
        return true
    }

    override fun setLanguage(languageCode: LPLanguage) {
        viewModel.setUserLanguage(languageCode)
        preferencesStore().IS_FOLLOW_SYS_LANG = false
        // Re-wraps the current language in a new Event so observers see it as unhandled
        // again.
        viewModel.languageState.value?.let {
            it.peekContent().let { content ->
                viewModel.languageState.setValue(Event(content))
            }
        }
    }

    /**
     * Maps an LPNavigation to a NavController action. isMenu is forwarded as fromMenu for stores,
     * parking and badges, and it picks the PortalRoute for REGISTER. Values without a branch are
     * ignored.
     */
    override fun navigateTo(navigation: LPNavigation, isMenu: Boolean) {
        when (navigation) {
            // HOME does not navigate here. The posted navigationState makes MainFragment close its
            // drawer.
            LPNavigation.HOME -> {
                viewModel.navigationState.postValue(Event(Unit))
            }

            LPNavigation.PROFILE -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_to_profile)
            }

            LPNavigation.REWARDS -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_to_rewards,
                    bundleOf("startTab" to RewardsStartTab.BONUS_POINTS)
                )
            }

            LPNavigation.RECEIPT -> {
                if (authRepositoryAccess().isUserLoggedIn()) {
                    findNavController(R.id.nav_host_fragment).navigate(
                        R.id.action_to_receipts,
                        Bundle().apply { putBoolean("fromHome", true) }
                    )
                } else {
                    findNavController(R.id.nav_host_fragment).navigate(ActionToRegister(PortalRoute.NONE))
                }
            }

            LPNavigation.WALLET -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_to_wallet)
            }

            LPNavigation.GIFT -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_to_gifts)
            }

            LPNavigation.HAPPENINGS -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_to_happenings)
            }

            LPNavigation.DINING -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    ActionToStore(
                        storeType = StoreType.DINING,
                        fromMenu = isMenu
                    )
                )
            }

            LPNavigation.SHOPPING -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    ActionToStore(
                        storeType = StoreType.SHOPPING,
                        fromMenu = isMenu
                    )
                )
            }

            // isMenu true gives PortalRoute.NONE, and false gives PortalRoute.REGISTER. The
            // referral route passes false.
            LPNavigation.REGISTER -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    ActionToRegister(
                        if (isMenu) PortalRoute.NONE else PortalRoute.REGISTER
                    )
                )
            }

            LPNavigation.INBOX -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_to_inbox,
                    Bundle().apply { putBoolean("fromPush", false) }
                )
            }

            LPNavigation.SETTINGS -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_to_settings)
            }

            LPNavigation.PARKING -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_to_parking,
                    Bundle().apply { putBoolean("fromMenu", isMenu) }
                )
            }

            LPNavigation.BADGES -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    ActionToBadges(
                        fromMenu = isMenu,
                        startTab = BadgesStartTab.ALL
                    )
                )
                viewModel.visibilityState.value = Event(false)
            }

            else -> Unit
        }
    }

    /**
     * The dialog manager shows the dialog under its class's simple name as the fragment tag.
     */
    override fun showQrCodeDialog(port: Boolean, onClose: () -> Unit) {
        with(dialogManager()) {
            supportFragmentManager.displayDialog(
            QRCodeDialog(port, onClose),
            QRCodeDialog::class.java.simpleName
        ) }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Replaces the activity's intent with handleIntent's result, so a consumed intent becomes null
     * and onStart does not handle it again. For an intent handed back for Branch, any pending
     * action not yet handled is taken and at once re-wrapped in a new Event so it stays pending.
     * In that case Branch is not reinitialised. Only when nothing is pending does Branch reInit
     * with the intent's data, and the referring link it returns goes through handleDeepLink.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(
            intent?.let { it ->
                handleIntent(it)?.let {
                    // Only re-initialise the Branch session when no action is waiting to run
                    if (viewModel.pendingAction.value?.getContentIfNotHandled()?.also { viewModel.pendingAction.value = Event(it) } == null) {
                        Branch.sessionBuilder(this@MainActivity)
                            .withData(it.data)
                            .withCallback { referringParams, error ->
                                if (error == null && referringParams != null) {
                                    this@MainActivity.handleDeepLink(referringParams.optString("~referring_link"))
                                }
                            }
                            .reInit()
                    }
                    it
                }
            }
        )
    }

    /**
     * Handles the launch intent like onNewIntent, but with Branch init instead of reInit and with
     * no pending-action check. getIntent() still returns the old intent while the assignment runs.
     * So intent keeps its value on the Branch path and becomes null once handleIntent has consumed
     * it.
     */
    override fun onStart() {
        super.onStart()
        intent = this@MainActivity.intent?.let { it ->
            handleIntent(it)?.let {
                Branch.sessionBuilder(this@MainActivity)
                    .withData(it.data)
                    .withCallback { referringParams, error ->
                        if (error == null && referringParams != null) {
                            this@MainActivity.handleDeepLink(referringParams.optString("~referring_link"))
                        }
                    }
                    .init()
                getIntent()
            }
        }
    }

    /**
     * Back presses that reach onBackPressed are ignored, since neither super nor any navigation
     * call runs.
     */
    override fun onBackPressed() = Unit
}
