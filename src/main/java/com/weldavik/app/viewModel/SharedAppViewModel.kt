/*
 * Holds the app-wide state that several screens share: the app load and the mode it resolves to,
 * the visitor queue and the session timer, login and logout, language, notification flags and the
 * legal texts. Each public action starts a coroutine in viewModelScope, calls a repository, and
 * reports back through LiveData, mostly wrapped in Event, which the screens observe. The
 * subscriptions made in init forward the user, notification and network streams into LiveData and
 * are disposed in onCleared. The queue repository is only provided by the Koin module that
 * resolveAppMode loads when app/load reports an enabled queue, so checkQueueProgress and
 * getResultPasscode depend on appLoad having reached that branch.
 */
package com.weldavik.app.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.api.queue.QueueApiClient
import com.weldavik.app.api.queue.QueueApiInterface
import com.weldavik.app.application.AppPreferences
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.extension.Event
import com.weldavik.app.extension.hasContent
import com.weldavik.app.extension.localize
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.general.LPAppMode
import com.weldavik.app.model.enums.general.LPLanguage
import com.weldavik.app.model.general.AppData
import com.weldavik.app.model.general.GenericResult
import com.weldavik.app.model.general.User
import com.weldavik.app.model.login.TncResult
import com.weldavik.app.model.view.QueuePosition
import com.weldavik.app.repository.app.IAppRepository
import com.weldavik.app.repository.queue.IQueueRepository
import com.weldavik.app.repository.queue.QueueRepository
import com.weldavik.app.service.base.INetworkService
import com.weldavik.app.service.base.INotificationService
import java.util.Date
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Gets most collaborators through its constructor, but the queue repository and network service
 * come from Koin through KoinComponent, so they are looked up on first use rather than at
 * construction.
 */
class SharedAppViewModel(
    private val appRepository: IAppRepository,
    private val userManager: IUserManager,
    private val appManager: IAppManager,
    private val localeManager: ILocaleManager,
    private val notificationService: INotificationService
) : ViewModel(), KoinComponent {

    /**
     * Loading, user refresh and app mode signals, each posted as an Event from the coroutines
     * below.
     */
    val isLoading = MutableLiveData<Event<Boolean>>()
    val isUserRefreshing = MutableLiveData<Event<Boolean>>()
    val appMode = MutableLiveData<Event<LPAppMode>>()

    /**
     * Starts from the manager's current state and is then kept in step by the onLoginStatusChanged
     * subscription in init.
     */
    val isUserLoggedIn = MutableLiveData<Boolean>(userManager.isUserLoggedIn())
    val getUserSuccess = MutableLiveData<Event<Unit>>()
    val getUserFail = MutableLiveData<Event<Unit>>()
    val loggedOut = MutableLiveData<Event<Unit>>()

    val pendingAction = MutableLiveData<Event<() -> Unit>?>(null)
    val termsAndConditions = MutableLiveData<Event<TncResult>>()
    val privacyPolicy = MutableLiveData<Event<TncResult>>()
    val disclaimer = MutableLiveData<Event<TncResult>>()

    val user: User? get() = userManager.user

    /**
     * Milliseconds; the default of 15 * 60 * 1000 = 900000 ms holds only until resolveAppMode
     * replaces it with the queue's sessionDuration, or 0 when app/load sends no queue.
     */
    var appSessionDuration = 15 * 60 * 1000L
    /**
     * checkQueueProgress replaces this with the server's nextCallInSec in milliseconds, e.g. 10 s
     * becomes 10000, and uses 10000 when no value came back.
     */
    var checkQueueDuration = 10L
    /**
     * Gates triggerAppSession and is set only by resolveAppMode from the queue's sessionEnabled.
     */
    private var appSessionEnabled = false
    /**
     * checkQueueProgress copies the current and first-seen queue positions into this value.
     */
    val queuePosition =
        MutableLiveData<QueuePosition>(QueuePosition())

    /**
     * Resolved lazily, so the first access must come after resolveAppMode has loaded the module
     * that provides IQueueRepository.
     */
    private val queueRepository: IQueueRepository by inject()
    private val networkService: INetworkService by inject()

    val appSessionTrigger = MutableLiveData<Event<Duration>>()

    val internetDisconnectionTrigger = MutableLiveData<Event<Unit>>()

    /** Set while the last app load got no answer with the network down: the splash waits for it to be done again. */
    var appLoadOffline = false

    val genericErrorTrigger = MutableLiveData<Event<Unit>>()

    val sessionExpiredTrigger = MutableLiveData<Event<Boolean>>()

    val multipleDeviceLoggedInTrigger = MutableLiveData<Event<Unit>>()

    val askProfileQuestionsTrigger = MutableLiveData<Event<Unit>>()

    val hasUnreadNotification = MutableLiveData<Event<Boolean>>()

    val hasBadgesUpdate = MutableLiveData<Event<Boolean>>()

    val isMainPageScrolledToTop = MutableLiveData<Boolean>()

    val resetHomePositionTrigger = MutableLiveData<Event<Unit>>()

    /**
     * The main shell's signals that MainActivity sets: home chosen again, the bottom bar's badge
     * shown or hidden, the language chosen; and what it observes besides.
     */
    val navigationState = MutableLiveData<Event<Unit>>()
    val visibilityState = MutableLiveData<Event<Boolean>>()
    val languageState = MutableLiveData<Event<LPLanguage>>()
    val toastState = MutableLiveData<(() -> Unit)?>()
    val passcodeError = MutableLiveData<Pair<Int?, String?>>()
    val passcodeResult = MutableLiveData<GenericResult?>()

    /**
     * Each subscription in init adds its own dispose here, and onCleared runs them once.
     */
    private val onClearedActions = mutableListOf<() -> Unit>()

    init {
        // postValue is used because these streams may emit off the main thread; every login change
        // also resets the home position.
        userManager.onLoginStatusChanged.subscribe {
            this.isUserLoggedIn.postValue(it)
            this.resetHomePositionTrigger.postValue(Event(Unit))
        }.also { d -> onClearedActions.add { d.dispose() } }

        notificationService.notificationStateChanged.subscribe {
            this.hasUnreadNotification.postValue(Event(it))
        }.also { d -> onClearedActions.add { d.dispose() } }

        notificationService.badgesUpdated.subscribe {
            this.hasBadgesUpdate.postValue(Event(it))
        }.also { d -> onClearedActions.add { d.dispose() } }

        // A lost network asks the user to check the connection; its return loads the app again when its load found none.
        networkService.networkStateChanged.subscribe {
            if (!it) this.internetDisconnectionTrigger.postValue(Event(Unit)) else if (appLoadOffline) appLoad()
        }.also { d -> onClearedActions.add { d.dispose() } }
    }

    /**
     * Disposes every subscription before the ViewModel goes, so no stream keeps posting into a
     * cleared instance.
     */
    override fun onCleared() {
        onClearedActions.forEach { it() }
        onClearedActions.clear()
        super.onCleared()
    }

    /**
     * Clears the offline flag before each try, so a returning network reloads only after a load
     * that found no connection.
     */
    fun appLoad() {
        appLoadOffline = false
        viewModelScope.launch {
            val result = appRepository.appLoad()
            when (result.status) {
                ApiStatus.SUCCESS -> {
                    result.data?.let { appData ->
                        appManager.appData = appData
                        // happeningSections is replaced only when hasContent gives a value;
                        // otherwise the sections from an earlier load stay.
                        appData.happeningSections.hasContent()?.let {
                            appManager.happeningSections = it.toList()
                        }
                        // resolveAppMode runs first and may suspend on the queue server, so the
                        // posted mode already reflects the queue check.
                        appMode.postValue(Event(resolveAppMode(appData)))
                    }
                }

                ApiStatus.ERROR -> {
                    // A call that got no answer while the network is down asks for a connection instead.
                    if ((result.error?.statusCode ?: -1) < 0 && !networkService.isNetworkConnected) return@launch internetDisconnectionTrigger.postValue(Event(Unit)).also { appLoadOffline = true }
                    // Any other error, such as a 500, or a missing code while the network is up,
                    // is taken as the server being down; the mode is stored in appManager as well
                    // as posted.
                    val serverDown = LPAppMode.SERVER_DOWN
                    appManager.appMode = serverDown
                    appMode.postValue(Event(serverDown))
                }

                else -> {}
            }
        }
    }

    /**
     * Sets the session length and flag before choosing a mode, so they are updated even when the
     * mode turns out to be FORCE_UPDATE or CLIX_SERVICE_DOWN.
     */
    private suspend fun resolveAppMode(appData: AppData): LPAppMode {
        val queue = appData.queue
        appSessionDuration = queue?.sessionDuration ?: 0L
        appSessionEnabled = queue?.sessionEnabled ?: false

        return when {
            // The checks run in priority order: with a minimum build of 120 and a version code of
            // 118 the result is FORCE_UPDATE even when the queue is enabled.
            appData.appMinimumBuild > appManager.appVersionCode -> LPAppMode.FORCE_UPDATE
            // Compared with false, so a null isClixEnabled does not count as the service being
            // down.
            appData.isClixEnabled == false -> LPAppMode.CLIX_SERVICE_DOWN
            queue != null && queue.enabled -> {
                // The module block runs immediately: it builds and initialises a client for
                // queue.url, then registers it as a single named "api.queue" and a QueueRepository
                // factory on top of it, so the injected queueRepository talks to the server
                // app/load named.
                loadKoinModules(
                    module {
                        val koin = getKoin()
                        val apiClient = QueueApiClient(
                            queue.url,
                            koin.get()
                        )
                        apiClient.init(koin.get<Application>())

                        single<IApiClient<QueueApiInterface>>(named("api.queue")) {
                            apiClient
                        }

                        factory<IQueueRepository> {
                            QueueRepository(
                                get<IApiClient<QueueApiInterface>>(named("api.queue")),
                                get<IApiResponseHandler>()
                            )
                        }
                    }
                )
                if (AppPreferences.appQueue == null) {
                    // nothing stored yet, keep the server's queue as is
                    AppPreferences.appQueue = queue
                } else {
                    // Keeps locally stored fields such as sessionStartAt while taking the server's
                    // session settings, converting milliseconds with integer division: 900000 ms
                    // becomes 900 s, and an alert of 150000 ms becomes 150 s, then 2 min.
                    AppPreferences.appQueue = AppPreferences.appQueue?.copy(
                        sessionEnabled = queue.sessionEnabled,
                        sessionDurationInSec = queue.sessionDuration / 1000,
                        sessionAlertDurationInMin = (queue.sessionAlertDuration / 1000) / 60
                    )
                }
                // Its result is this branch's mode, QUEUING or NORMAL.
                checkQueueProgress()
            }

            // Without a queue, an enabled session still starts its timer before the app opens
            // normally.
            queue?.sessionEnabled == true -> {
                triggerAppSession()
                LPAppMode.NORMAL
            }

            else -> {
                // Drops any stored queue so an old sessionStartAt cannot carry into a later queue.
                AppPreferences.appQueue = null
                LPAppMode.NORMAL
            }
        }
    }

    /**
     * Asks the queue server for the visitor's place; position 0 means it is their turn, and a
     * missing answer counts as -1, so the visitor keeps queuing.
     */
    suspend fun checkQueueProgress(): LPAppMode {
        val result = queueRepository.checkProgress()
        val position = result.data?.position ?: -1
        val nextCallInSec = result.data?.nextCallInSec ?: 10L

        checkQueueDuration = nextCallInSec * 1000

        Log.d("**", "queue position: $position")

        // While the visitor is still waiting, the stored start time is cleared, so the session
        // timer starts fresh once they get in.
        return if (position != 0) {
            AppPreferences.appQueue = AppPreferences.appQueue?.copy(sessionStartAt = null)
            val value = queuePosition.value
            // The second argument is taken from the current position only while the stored origin
            // is negative: from origin -1, position 42 gives origin 42, and a later position 30
            // keeps 42.
            val reposition = value?.copy(
                position,
                if (value.origin < 0) position else value.origin
            )
            // setValue rather than postValue, so this must run on the main thread, as it does from
            // viewModelScope.
            queuePosition.value = reposition
            LPAppMode.QUEUING
        } else {
            // At position 0 the visitor asks to enter without a passcode; only a success starts
            // the session timer, and a refusal keeps QUEUING.
            val result = queueRepository.enterSession()
            if (result.data?.isSuccess == true) {
                triggerAppSession()
                LPAppMode.NORMAL
            } else {
                LPAppMode.QUEUING
            }
        }
    }

    /**
     * The staff passcode (QueueStaffPasscodeFragment): a code other than the queue's passcode from
     * app/load is refused here; the right one is sent to the queue server (POST api/enter with the
     * passcode), which lets the visitor in, and the queue's next check enters the app.
     */
    fun getResultPasscode(passcode: String, staffPasscode: String) {
        // A mismatch is rejected locally with 400 and the localized message, without any network
        // call.
        if (passcode != staffPasscode) {
            passcodeError.value = Pair(400, localeManager.string(R.string.error_invalid_code))
            return
        }
        viewModelScope.launch {
            isLoading.value = Event(true)
            val result = queueRepository.enterSession(passcode)
            isLoading.value = Event(false)
            // The result is published even when it is null or unsuccessful; the error pair then
            // carries the server's status code and message, either of which may be null.
            passcodeResult.value = result.data
            if (result.data?.isSuccess != true) passcodeError.value = Pair(result.error?.statusCode, result.error?.message)
        }
    }

    /**
     * Posts the time left in the session: with 900000 ms allowed and a start 300000 ms ago it
     * posts 600000 ms, and min caps it at the full length, e.g. if the clock moved back. A session
     * already past its end gives a negative value.
     */
    private fun triggerAppSession() {
        if (appSessionEnabled) {
            val duration = if (AppPreferences.appQueue?.sessionStartAt != null) {
                AppPreferences.appQueue?.sessionStartAt!!.time + appSessionDuration - System.currentTimeMillis()
            } else {
                // With no stored queue the copy is null, so no start time is kept and every call
                // posts the full length.
                AppPreferences.appQueue = AppPreferences.appQueue?.copy(sessionStartAt = Date())
                appSessionDuration
            }
            appSessionTrigger.value =
                Event(
                    min(appSessionDuration, duration).toDuration(DurationUnit.MILLISECONDS)
                )
        }
    }

    /**
     * Contact and social details come from the last app/load and fall back to an empty string
     * before it has loaded.
     */
    val csContact: String
        get() = appManager.appData?.csContact ?: ""

    val csEmail: String
        get() = appManager.appData?.csEmail ?: ""

    val facebookLink: String
        get() = appManager.appData?.facebook?.link.localize()

    val instagramLink: String
        get() = appManager.appData?.instagram?.link.localize()

    val wechatLink: String
        get() = appManager.appData?.wechat?.link.localize()

    val weiboLink: String
        get() = appManager.appData?.weibo?.link.localize()

    /**
     * Registers push only for a logged-in user; both outcomes are only logged.
     */
    private suspend fun pushNotification() {
        if (userManager.isUserLoggedIn()) {
            val resource = appRepository.subscribePushNotification()

            when (resource.status) {
                ApiStatus.SUCCESS -> {
                    Log.d("**", "push notification registered")
                }

                ApiStatus.ERROR -> {
                    Log.d("**", "push notification failed")
                }

                else -> {}
            }
        }
    }

    /**
     * The locale changes on the device at once; the server is told only when a user is stored,
     * with isUserRefreshing wrapped around the call.
     */
    private suspend fun userLanguage(language: LPLanguage) {
        localeManager.language = language.locale
        if (userManager.user != null) {
            isUserRefreshing.postValue(Event(true))
            val result = appRepository.setLanguage(language)
            isUserRefreshing.postValue(Event(false))
            when (result.status) {
                ApiStatus.SUCCESS -> {
                    Log.d("**", "set language success: $language")
                }

                ApiStatus.ERROR -> {
                    Log.d("**", "set language failed")
                }

                else -> {}
            }
        }
    }

    /**
     * An empty token returns before any state changes; otherwise the user and member numbers are
     * stored before the token.
     */
    fun login(accessToken: String, user: User) {
        if (accessToken.isEmpty()) {
            return
        }
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            userManager.user = user
            appManager.memberNumber = user.memberNumber
            appManager.encryptedMemberNumber = user.encryptedMemberNumber
            accessToken.hasContent()?.let {
                appManager.accessToken = it
            }

            // These two async blocks are not awaited: the login status and the end of loading
            // below are emitted while language and push setup may still run.
            async {
                val language = LPLanguage.fromLocale(localeManager.language)
                userLanguage(language)
            }
            async {
                pushNotification()
            }

            userManager.onLoginStatusChanged.onNext(true)
            isLoading.postValue(Event(false))

            // Compared with false, so a null value does not trigger the profile questions.
            if (user.isMandatoryProfileQuestionCompleted == false) {
                askProfileQuestionsTrigger.postValue(Event(Unit))
            }
        }
    }

    /**
     * Refreshes the stored user from the server and, whether or not that finishes first, asks for
     * the notification status.
     */
    fun getUser(isLogin: Boolean = false) {
        viewModelScope.launch {
            async {
                // Without a token nothing is fetched; during login the caller is still told it
                // succeeded and the logged-out state is emitted.
                if (appManager.accessToken.isEmpty()) {
                    if (isLogin) {
                        getUserSuccess.postValue(Event(Unit))
                        userManager.onLoginStatusChanged.onNext(false)
                    }
                    return@async
                }
                isUserRefreshing.postValue(Event(true))
                val result = appRepository.getUser()
                isUserRefreshing.postValue(Event(false))

                when (result.status) {
                    ApiStatus.SUCCESS -> {
                        // login() stores the user and token again, reruns the language and push
                        // setup, and emits onLoginStatusChanged(true). With isLogin the caller has
                        // just logged in (and asked the questions): another true is emitted below.
                        async {
                            val accessToken = appManager.accessToken
                            result.data?.takeUnless { isLogin }?.let {
                                login(accessToken, it)
                            }
                        }

                        if (isLogin) {
                            getUserSuccess.postValue(Event(Unit))
                            userManager.onLoginStatusChanged.onNext(true)
                        }
                    }

                    // Any error is reported as getUserFail, leaving the stored user as it was.
                    ApiStatus.ERROR -> {
                        getUserFail.postValue(Event(Unit))
                    }

                    else -> {}
                }
            }

            getNotificationStatus()
        }
    }

    /** The inbox's unread state and the badges' update, for the app bar's dot and the bottom bar's badge. */
    fun getNotificationStatus() {
        viewModelScope.launch {
            async {
                val result = appRepository.getNotificationStatus()

                if (result.status == ApiStatus.SUCCESS) {
                    result.data?.let { data ->
                        notificationService.notificationStateChanged.onNext(data.hasUnreadNotification)
                        notificationService.badgesUpdated.onNext(data.hasBadgesUpdate ?: false)
                    }
                }
            }
        }
    }

    /**
     * Server logout and push removal run first and their results are ignored, so the local logout
     * and the loggedOut event follow even if those calls fail.
     */
    fun logout() {
        viewModelScope.launch {
            isLoading.value = Event(true)
            appRepository.logout()
            appRepository.unsubscribePushNotification()
            isLoading.value = Event(false)
            notificationService.notificationStateChanged.onNext(false)
            userManager.logout()
            loggedOut.postValue(Event(Unit))
        }
    }

    /** Registers the push notifications again; the app reloads this while the external service is down. */
    fun reloadData() {
        // Runs pushNotification, which does nothing unless a user is logged in.
        viewModelScope.launch { pushNotification() }
    }

    /**
     * languageState is posted at once, without waiting for the locale or server update started
     * above.
     */
    fun setUserLanguage(language: LPLanguage) {
        viewModelScope.launch {
            userLanguage(language)
        }
        languageState.postValue(Event(language))
    }

    /**
     * Shows loading around the request; a success without data returns from the coroutine without
     * posting, and errors post nothing.
     */
    fun getDisclaimer() {
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            val resource = appRepository.getDisclaimer()
            isLoading.postValue(Event(false))
            when (resource.status) {
                ApiStatus.SUCCESS -> {
                    resource.data.let {
                        disclaimer.postValue(Event(it ?: return@launch))
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Follows the same flow as getDisclaimer, posting into privacyPolicy.
     */
    fun getPrivacyPolicy() {
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            val resource = appRepository.getPrivacyPolicy()
            isLoading.postValue(Event(false))
            when (resource.status) {
                ApiStatus.SUCCESS -> {
                    resource.data.let {
                        privacyPolicy.postValue(Event(it ?: return@launch))
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Follows the same flow as getDisclaimer, posting into termsAndConditions.
     */
    fun getTermsAndConditions() {
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            val resource = appRepository.getTermsAndConditions()
            isLoading.postValue(Event(false))
            when (resource.status) {
                ApiStatus.SUCCESS -> {
                    resource.data.let {
                        termsAndConditions.postValue(Event(it ?: return@launch))
                    }
                }

                else -> {}
            }
        }
    }
}
