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
import com.weldavik.app.model.enums.general.LPLanguage as AppLanguage
import com.weldavik.app.model.enums.general.LPDeepLink as DeepLinkRoute
import com.weldavik.app.model.enums.general.LPNavigation as Screen
import deeplink.DeepLinkHandler
import com.weldavik.app.NavigationGraphMainDirections.ActionToBadges
import com.weldavik.app.NavigationGraphMainDirections.ActionToMyCarParking
import com.weldavik.app.NavigationGraphMainDirections.ActionToRegister as ActionToRegisterAlt
import com.weldavik.app.NavigationGraphMainDirections.DeepLinkStore as ActionToStore
import com.weldavik.app.NavigationGraphMainDirections.ActionToStore as ActionToStoreList
import com.weldavik.app.NavigationGraphMainDirections.DeepLinkBadges
import com.weldavik.app.NavigationGraphMainDirections.DeepLinkRewards
import com.weldavik.app.extension.Event as SingleUseValue
import host.MainActivityInterface
import io.branch.referral.Branch
import main.MainFragmentInterface
import org.koin.android.ext.android.inject
import push.PushPayload
import com.weldavik.app.manager.base.IUserManager as AuthRepository

/**
 * Hosts nav_host_fragment and turns app bar items, intent actions, push payloads and Branch links
 * into navigation. Work that comes from intents is queued in viewModel.pendingAction as a
 * SingleUseValue, so whichever observer consumes it runs it only once.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), FragmentCallback, MainFragmentInterface, MainActivityInterface, DeepLinkHandler {
    /**
     * isBadgeScreen always reports true for this activity.
     */
    private val isBadgeScreenFlag: Boolean = true

    private val authRepository: AuthRepository by inject()
    private val notificationService: INotificationService by inject()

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
     * Routes that carry an id parse itemData with toIntOrNull, so a null or non-numeric value
     * leads to no navigation. A null route or one not listed here does nothing.
     */
    override fun appBarRightConsumer(item: DeepLinkRoute?, itemData: String?) {
        when (item) {
            DeepLinkRoute.REFERRAL -> {
                // Referral codes are stored only for users who are not yet activated, and a null
                // itemData is stored as the text "null". Register opens with PortalRoute.REGISTER
                // because isMenu is false.
                if (!authRepositoryAccess().isUserLoggedIn()) {
                    preferencesStore().referralCode = itemData.toString()
                    navigateTo(Screen.REGISTER, false)
                }
            }

            DeepLinkRoute.REDEMPTION_LIST -> {
                // Users who are not activated get no navigation here, and CAR_LIST behaves the
                // same way. RECEIPT sends them to registration instead.
                if (authRepositoryAccess().isUserLoggedIn()) {
                    navigateTo(Screen.GIFT, true)
                }
            }

            // Both routes open rewards on the BONUS_POINTS tab chosen in navigateTo.
            DeepLinkRoute.REWARD_LIST,
            DeepLinkRoute.REWARDS_BONUS_POINTS -> {
                navigateTo(Screen.REWARDS, true)
            }

            DeepLinkRoute.REWARDS_SPECIAL_OFFERS -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_to_rewards,
                    bundleOf("startTab" to RewardsStartTab.SPECIAL_OFFERS)
                )
            }

            DeepLinkRoute.SHOPPING_LIST -> {
                navigateTo(Screen.SHOPPING, isMenu = true)
            }

            DeepLinkRoute.DINING_LIST -> {
                navigateTo(Screen.DINING, isMenu = true)
            }

            DeepLinkRoute.HAPPENING_LIST -> {
                navigateTo(Screen.HAPPENINGS, true)
            }

            DeepLinkRoute.PARKING_LIST -> {
                navigateTo(Screen.PARKING, true)
            }

            DeepLinkRoute.CAR_LIST -> {
                if (authRepositoryAccess().isUserLoggedIn()) {
                    findNavController(R.id.nav_host_fragment).navigate(
                        ActionToMyCarParking(0, startDestination = MyCarStartDestination.LIST)
                    )
                }
            }

            DeepLinkRoute.BADGES_LIST -> {
                navigateTo(Screen.BADGES, true)
            }

            DeepLinkRoute.BADGES_COMPLETED -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    ActionToBadges(
                        fromMenu = false,
                        startTab = BadgesStartTab.COMPLETED
                    )
                )
            }

            // fromPush is true here but false when the inbox is opened through Screen.INBOX.
            DeepLinkRoute.INBOX -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_to_inbox,
                    Bundle().apply { putBoolean("fromPush", true) }
                )
            }

            DeepLinkRoute.BADGES -> {
                // itemData becomes the last path segment of the badge deep link.
                findNavController(R.id.nav_host_fragment).navigate(
                    DeepLinkBadges(
                        Badge(
                            id = -1, detailPath = "me/badges/${itemData}"
                        )
                    )
                )
            }

            DeepLinkRoute.REWARD -> {
                val navController = findNavController(R.id.nav_host_fragment)
                itemData?.toIntOrNull()?.let { id ->
                    navController.navigate(DeepLinkRewards(
                        Reward(
                            id = id
                        )
                    ))
                }
            }

            DeepLinkRoute.HAPPENINGS -> {
                val navController = findNavController(R.id.nav_host_fragment)
                itemData?.toIntOrNull()?.let { id ->
                    navController.navigate(
                        R.id.action_to_happeningPeek,
                        Bundle().apply { putInt("id", id) }
                    )
                }
            }

            DeepLinkRoute.PROMOTION_TENANT_STORE -> {
                val navController = findNavController(R.id.nav_host_fragment)
                itemData?.toIntOrNull()?.let { id ->
                    navController.navigate(
                        ActionToStore(
                            item = Store(
                                id = id
                            ), promotionType = HappeningType.TENANT_NEWS
                        )
                    )
                }
            }

            DeepLinkRoute.PROMOTION_DINING_STORE -> {
                val navController = findNavController(R.id.nav_host_fragment)
                itemData?.toIntOrNull()?.let { id ->
                    navController.navigate(
                        ActionToStore(
                            item = Store(
                                id = id
                            ), promotionType = HappeningType.DINING_PROMOTIONS
                        )
                    )
                }
            }

            DeepLinkRoute.DINING,
            DeepLinkRoute.SHOPPING,
            DeepLinkRoute.STORE -> {
                val navController = findNavController(R.id.nav_host_fragment)
                itemData?.toIntOrNull()?.let { id ->
                    navController.navigate(
                        ActionToStore(
                            item = Store(
                                id = id
                            ), promotionType = HappeningType.NONE
                        )
                    )
                }
            }

            DeepLinkRoute.RECEIPT -> {
                if (authRepositoryAccess().isUserLoggedIn()) {
                    findNavController(R.id.nav_host_fragment).navigate(
                        R.id.action_to_receipts,
                        Bundle().apply { putBoolean("fromHome", true) }
                    )
                } else {
                    findNavController(R.id.nav_host_fragment).navigate(ActionToRegisterAlt(PortalRoute.NONE))
                }
            }

            DeepLinkRoute.IN_CAR_PARKING -> {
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

    override fun authRepositoryAccess(): AuthRepository {
        return authRepository
    }

    /**
     * Returns null when the intent was consumed here: the receipt action, the car parking action,
     * a personal message, or any push payload. The intent comes back, flagged for a new Branch
     * session, only when none of these apply. Callers start Branch only for a non-null result.
     */
    fun handleIntent(intent: Intent): Intent? {
        // The receipt action is prefixed with the package name, as in "<packageName>.<route>". The
        // car parking action is compared with the bare route.
        if (intent.action == "${this.packageName}.${DeepLinkRoute.RECEIPT.value}") {
            viewModel.pendingAction.value = SingleUseValue { this.navigateTo(Screen.RECEIPT, true) }
        } else if (intent.action == DeepLinkRoute.IN_CAR_PARKING.value) {
            // The "index" extra becomes itemData and is later parsed as an Int.
            val carPlateNo = intent.getStringExtra("index")
            viewModel.pendingAction.value = SingleUseValue { this.appBarRightConsumer(DeepLinkRoute.IN_CAR_PARKING, carPlateNo) }
        } else if (intent.getStringExtra("action") == "personal.message") {
            viewModel.pendingAction.value = SingleUseValue { this.navigateTo(Screen.INBOX, false) }
        } else if (intent.getStringExtra("url") != null) {
            // A plain push's link (EmarsysMessagingService puts it under "url") opens its screen.
            handleDeepLink(intent.getStringExtra("url")!!)
        } else {
            val rawJsonStr = intent.extras?.getBundle("payload")?.getString("ems")
            if (rawJsonStr != null) {
                var entity: PushPayload? = null
                // Malformed JSON is logged and leaves entity null, so nothing is navigated. The
                // intent still counts as handled.
                try {
                    entity = Gson().fromJson(rawJsonStr, PushPayload::class.java)
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
                // A payload without a link passes an empty string.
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
     * The first entry in enum declaration order whose route appears anywhere in the link wins. A
     * route that is a substring of another can therefore shadow it if declared earlier. Links that
     * do not contain the localized app_domain return false.
     */
    override fun handleDeepLink(hyperLink: String): Boolean {
        val foundDeepLink = DeepLinkRoute.entries.find {
            hyperLink.contains(getLocalizedString(R.string.app_domain)) && hyperLink.contains(
                it.value
            )
        } ?: return false

        val navigation = DeepLinkRoute.fromString(foundDeepLink.value)
        val extractParameter =
            hyperLink.split("?code=", "/${foundDeepLink.value}/")
        extractParameter.lastOrNull()?.let {
            // postValue may be called from any thread, and the value is set later on the main
            // thread.
            viewModel.pendingAction.postValue(SingleUseValue { this@MainActivity.appBarRightConsumer(navigation, it) })
        }
        return true
    }

    override fun setLanguage(languageCode: AppLanguage) {
        viewModel.setUserLanguage(languageCode)
        // Choosing a language here stops the app from following the system language.
        preferencesStore().IS_FOLLOW_SYS_LANG = false
        // Re-wraps the current language in a new SingleUseValue so observers see it as unhandled
        // again.
        viewModel.languageState.value?.let {
            it.peekContent().let { content ->
                viewModel.languageState.setValue(SingleUseValue(content))
            }
        }
    }

    /**
     * isMenu is forwarded to the store lists, parking and badges. For REGISTER it selects the
     * PortalRoute: true gives NONE and false gives REGISTER.
     */
    override fun navigateTo(navigation: Screen, isMenu: Boolean) {
        when (navigation) {
            Screen.HOME -> {
                // HOME is not a nav action; it is signalled through navigationState.
                viewModel.navigationState.postValue(SingleUseValue(Unit))
            }

            Screen.PROFILE -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_to_profile)
            }

            Screen.REWARDS -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_to_rewards,
                    bundleOf("startTab" to RewardsStartTab.BONUS_POINTS)
                )
            }

            Screen.RECEIPT -> {
                if (authRepositoryAccess().isUserLoggedIn()) {
                    findNavController(R.id.nav_host_fragment).navigate(
                        R.id.action_to_receipts,
                        Bundle().apply { putBoolean("fromHome", true) }
                    )
                } else {
                    findNavController(R.id.nav_host_fragment).navigate(ActionToRegisterAlt(PortalRoute.NONE))
                }
            }

            Screen.WALLET -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_to_wallet)
            }

            Screen.GIFT -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_to_gifts)
            }

            Screen.HAPPENINGS -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_to_happenings)
            }

            Screen.DINING -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    ActionToStoreList(
                        storeType = StoreType.DINING,
                        fromMenu = isMenu
                    )
                )
            }

            Screen.SHOPPING -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    ActionToStoreList(
                        storeType = StoreType.SHOPPING,
                        fromMenu = isMenu
                    )
                )
            }

            Screen.REGISTER -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    ActionToRegisterAlt(
                        if (isMenu) PortalRoute.NONE else PortalRoute.REGISTER
                    )
                )
            }

            Screen.INBOX -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_to_inbox,
                    Bundle().apply { putBoolean("fromPush", false) }
                )
            }

            Screen.SETTINGS -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.action_to_settings)
            }

            Screen.PARKING -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    R.id.action_to_parking,
                    Bundle().apply { putBoolean("fromMenu", isMenu) }
                )
            }

            Screen.BADGES -> {
                findNavController(R.id.nav_host_fragment).navigate(
                    ActionToBadges(
                        fromMenu = isMenu,
                        startTab = BadgesStartTab.ALL
                    )
                )
                // Set after navigating. MainFragment reads it once to hide the bottom bar badge.
                viewModel.visibilityState.value = SingleUseValue(false)
            }

            else -> Unit
        }
    }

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

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The processed intent replaces the current one. Storing null after a handled intent keeps
        // onStart from handling it again. handleIntent sets no pending action when it returns an
        // intent, so any action waiting here comes from an earlier intent.
        setIntent(
            intent?.let { it ->
                handleIntent(it)?.let {
                    // Only re-initialise the Branch session when no action is waiting to run
                    if (viewModel.pendingAction.value?.getContentIfNotHandled()?.also { viewModel.pendingAction.value = SingleUseValue(it) } == null) {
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

    override fun onStart() {
        super.onStart()
        // An intent left for Branch stays set, so every onStart initialises a Branch session
        // again, while a handled intent becomes null and is skipped. This path uses init, whereas
        // onNewIntent uses reInit.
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
     * Back presses are swallowed, since this override never calls super.
     */
    override fun onBackPressed() = Unit
}
