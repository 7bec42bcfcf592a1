/*
 * Holds the LiveData streams a session screen observes, and runs push registration, language
 * changes, queue polling, passcode entry and the session countdown. enterPasscode works out a
 * queue position, from a staff passcode match or from the queue API. Only a position of 0 leads to
 * enterSession, and a successful entry calls updateCountdown. Session timing is shared through the
 * sessionStartAt field kept in AppPreferences.instance: it is read from appQueue2 and written back
 * to appQueue. isCountdownActive must be true before updateCountdown posts anything.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiError
import crypto.AuthRepository
import app.dispatch2.CallbackDispatcher
import app.contact.SyncTarget
import app.dispatch.TaggedAdapter
import app.happenings.detail.Dispatcher
import kotlinx.coroutines.launch
import appconfig.model.AppQueue
import appconfig.model.User
import app.nav.AppLanguage
import app.nav.ServiceStatus
import notification.NotificationRepository
import app.lifecycle.observer.SingleUseValue
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.di2.AppPreferences
import remote.QueueApi
import resources.ResourceProvider
import api.result.ResultStatus
import app.ads.state.QueuePosition
import store.PreferencesStore
import java.util.Date
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SessionViewModel(
    private val authRepository: SyncTarget,
    private val settingsStore: AuthRepository,
    @JvmField val userStore: PreferencesStore,
    private val languageStore: ResourceProvider,
    private val connectionSource: NotificationRepository
) : ViewModel(), KoinComponent {

    /**
     * Resolved through Koin on first use rather than through the constructor.
     */
    private val api: QueueApi by inject()

    val loadingState = MutableLiveData<SingleUseValue<Boolean>>()
    val dialogState = MutableLiveData<app.ui.dialog.Dialog>()
    val refreshState = MutableLiveData<Unit>()
    val statusMessage = MutableLiveData<ApiError>(null)
    val visibilityState = MutableLiveData<Boolean>()
    val progressState = MutableLiveData<QueueProgress>()
    val messageState = MutableLiveData<Any>()
    val logoutState = MutableLiveData<SingleUseValue<Throwable>>()
    val signInState = MutableLiveData<SingleUseValue<Boolean>>()
    val sessionState = MutableLiveData<User>()
    val selectionState = MutableLiveData<People>()
    val queueState = MutableLiveData<AppQueue>()
    /**
     * Seeded once from the activation flag when the view model is built.
     */
    val pushEnabled = MutableLiveData<Boolean>(settingsStore.isActivated())
    val navigationState = MutableLiveData<SingleUseValue<Pair<Destination, Any?>>>()
    /**
     * A negative origin means no first queue position has been recorded yet.
     */
    val queuePosition = MutableLiveData<QueuePosition>(QueuePosition(-1, -1))
    val errorState = MutableLiveData<SingleUseValue<Throwable>>()
    val languageState = MutableLiveData<ServiceStatus>()
    val passcodeError = MutableLiveData<SingleUseValue<ApiError>>()
    var isCountdownActive = false
    val passcodeResult = MutableLiveData<SingleUseValue<Boolean>>()
    val staffResult = MutableLiveData<SingleUseValue<Boolean>>()
    val remainingTime = MutableLiveData<SingleUseValue<Duration>>()
    val infoState = MutableLiveData<Any>()
    val actionState = MutableLiveData<Any>()

    /**
     * 15 × 60 × 1000 = 900000 ms, the full session length used by updateCountdown.
     */
    var sessionTimeoutMs: Long = 15 * 60 * 1000
    /**
     * enterPasscode overwrites this with the API interval in seconds × 1000, which is 10000 when
     * no interval is returned.
     */
    var queueDelayMs: Long = 10

    /**
     * Attaches handlers to the settings state stream and to both notification queues as soon as
     * the view model exists, each handler receiving this instance.
     */
    init {
        settingsStore.getStateChanges()
            .g(Ee.b_2(Dispatcher(13, this), Ce.b_2.e))

        connectionSource.getPendingQueue()
            .g(Ee.b_2(CallbackDispatcher(16, this), Ce.b_2.e))

        connectionSource.getShownQueue()
            .g(Ee.b_2(TaggedAdapter(24, this), Ce.b_2.e))
    }

    val settings: User?
        get() = settingsStore.getSession()

    fun reloadData() {
        viewModelScope.launch {
            if (settingsStore.isActivated())
                registerPushNotification()
        }
    }

    fun startQueueCheck() {
        viewModelScope.launch { }
    }

    /**
     * Does nothing unless the account is activated, and only logs the sync outcome; statuses other
     * than SUCCESS and ERROR are ignored.
     */
    suspend fun registerPushNotification() {
        if (!settingsStore.isActivated()) return

        when (authRepository.syncContact().status) {
            ResultStatus.SUCCESS -> Log.d(TAG, "push notification registered")
            ResultStatus.ERROR -> Log.d(TAG, "push notification failed")
            else -> {}
        }
    }

    fun submitMessage(message: String, user: User) {
        if (message.isEmpty()) return

        viewModelScope.launch { }
    }

    /**
     * The locale is always stored locally, but the server is only told when a session exists;
     * loadingState brackets that call.
     */
    suspend fun setLanguage(language: AppLanguage) {
        languageStore.setLanguage(language.locale)
        if (settingsStore.getSession() == null) return

        loadingState.setValue(SingleUseValue(true))
        val result = authRepository.sendBatch(language)
        loadingState.setValue(SingleUseValue(false))

        when (result.status) {
            ResultStatus.SUCCESS -> Log.d(TAG, "set language success: $language")
            ResultStatus.ERROR -> Log.d(TAG, "set language failed")
            else -> {}
        }
    }

    /**
     * Example: with a start 10 minutes ago, 900000 − 600000 = 300000 ms, so 5 minutes is posted.
     * With no start recorded, the start is set to now and the full timeout is posted. min caps the
     * value when the start lies in the future, and an expired session yields a negative duration.
     */
    fun updateCountdown() {
        if (!isCountdownActive) return

        val ms = if (AppPreferences.instance.appQueue2?.sessionStartAt != null) {
            AppPreferences.instance.appQueue2?.sessionStartAt!!.time + sessionTimeoutMs - System.currentTimeMillis()
        } else {
            AppPreferences.instance.appQueue =
                AppPreferences.instance.appQueue2?.copy(sessionStartAt = Date())
            sessionTimeoutMs
        }

        remainingTime.postValue(
            SingleUseValue(Math.min(sessionTimeoutMs, ms).toDuration(DurationUnit.MILLISECONDS)))
    }

    suspend fun enterPasscode(passcode: String?): ServiceStatus {
        val position = when {
            // With a passcode, a match counts as position 0; a mismatch posts ApiError(400) and
            // returns QUEUING without contacting the API.
            passcode != null -> {
                // A matching staff passcode skips the queue position check
                if (AppPreferences.instance.appQueue2?.passcode.toString() == passcode) {
                    passcodeResult.postValue(SingleUseValue(true))
                    0
                } else {
                    Log.d(TAG, "wrong staff passcode")
                    passcodeError.postValue(SingleUseValue(ApiError(400)))
                    return ServiceStatus.QUEUING
                }
            }

            else -> {
                // Missing data gives position −1, which the check below treats as still queuing.
                val result = api.getQueueStatus()
                val progress = result.data
                queueDelayMs = (progress?.interval ?: 10L) * 1_000
                val current = progress?.position ?: -1
                Log.d(TAG, "queue position: $current")
                current
            }
        }

        // Clearing sessionStartAt makes the next countdown start fresh. The origin keeps the first
        // position seen: from (−1, −1), a poll of 7 gives (7, 7) and a later poll of 3 gives (3,
        // 7).
        if (position != 0) {
            AppPreferences.instance.appQueue = AppPreferences.instance.appQueue2?.copy(
                sessionStartAt = null
            )
            queuePosition.postValue(queuePosition.value?.let {
                QueuePosition(
                    position, if (it.origin < 0) position else it.origin
                )
            })
            return ServiceStatus.QUEUING
        }

        // Only success with result.success == true returns NORMAL. Every other path returns
        // QUEUING, and the ApiError(−1) report is made only for passcode attempts.
        val (status, result) = api.enterSession(passcode)
        when (status) {
            ResultStatus.SUCCESS -> {
                if (result?.success == true) {
                    updateCountdown()
                    return ServiceStatus.NORMAL
                }

                if (passcode != null) {
                    Log.d(TAG, "enter app session by passcode failed")

                    passcodeResult.postValue(SingleUseValue(false))
                    passcodeError.postValue(SingleUseValue(ApiError(-1)))
                }
            }

            ResultStatus.ERROR -> passcodeResult.postValue(SingleUseValue(false))
            else -> {}
        }
        return ServiceStatus.QUEUING
    }

    companion object {
        private const val TAG = "**"
    }

    /**
     * Falls back to an empty string when app data or its contact is absent.
     */
    fun getToken(): String {
        return userStore.getAppData()?.getCsContact() ?: ""
    }
}
