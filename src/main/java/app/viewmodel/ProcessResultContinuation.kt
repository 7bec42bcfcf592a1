/*
 * Fetches app configuration, stores it and its session settings, then posts one status message,
 * checked in this order: forced update, clixEnabled false, queue enabled, session expiry enabled,
 * otherwise NORMAL. When the queue is enabled, appData and this view model are registered with
 * Koin, the stored queue is created or merged, and refreshSession supplies the message. Each
 * branch returns once it posts, so a successful fetch posts one message at most. On error,
 * SERVER_DOWN is both persisted in settingsStore and posted.
 */
package app.viewmodel

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

suspend fun AppStatusViewModel.processResult() {
        val result = apiLazy.fetchResult()
        when (result.status) {
            ResultStatus.SUCCESS -> {
                // A success without data returns without posting any message.
                val appData = result.data ?: return

                AppPreferences.appData = appData

                // An empty or missing cs email collection leaves the stored list untouched.
                val currentCsEmail = appData.getCsEmail().nullIfEmptyCollection()
                if (currentCsEmail != null) {
                    settingsStore.csEmail = currentCsEmail.toList()
                }

                val queue = appData.getQueue()
                // Without a queue, the session duration becomes 0 and session extends are
                // disabled.
                sessionDurationSeconds = queue?.getSessionDuration() ?: 0L
                sessionExtendsEnabled = appData.getQueue()?.hasSessionExpiryEnabled() == true

                val minVersion = appData.getMinimumBuild()

                // Builds above this version code require an update
                if (minVersion > 172) {
                    statusMessage.value = SingleUseValue(QueuePosition.FORCE_UPDATE)
                    return
                }

                val clixEnabled = appData.getClixEnabled()
                // Only an explicit false stops here; null carries on to the queue checks.
                if (clixEnabled == false) {
                    statusMessage.value = SingleUseValue(QueuePosition.CLIX_SERVICE_DOWN)
                    return
                }

                val shortQ = appData.getQueue()
                if (shortQ != null && shortQ.isEnabled()) {
                    // Registers appData and this view model as Koin singletons, so they can be
                    // resolved through Koin.
                    loadKoinModules(module {
                        single { appData }
                        single { this@processResult }
                    })

                    // The first time, the queue is stored as received. After that, the existing
                    // entry is updated from shortQ: sessionDuration is divided by 1000 and
                    // sessionTimeout by 60000, so 1,800,000 becomes 30.
                    val existing = AppPreferences.appQueue
                    if (existing == null) {
                        AppPreferences.appQueue = appData.getQueue()
                    } else {
                        // Durations arrive in milliseconds; the stored timeout is kept in minutes
                        AppPreferences.appQueue = existing.copy(
                            hasSessionExpiryEnabled = shortQ.hasSessionExpiryEnabled(),
                            sessionDuration = shortQ.getSessionDuration() / 1000,
                            sessionTimeout = shortQ.getSessionTimeout() / 1000 / 60,
                            endSession = shortQ.getEndSession()
                        )
                    }

                    // The queue position returned by refreshSession(null) becomes the posted
                    // message.
                    val refreshResult = refreshSession(null)
                    statusMessage.value = SingleUseValue(refreshResult)
                    return
                }

                val longQ = appData.getQueue()
                // This is reached only when the queue is absent or not enabled. Session expiry
                // alone starts the countdown.
                if (longQ != null && longQ.hasSessionExpiryEnabled()) {
                    updateCountdown()
                    statusMessage.value = SingleUseValue(QueuePosition.NORMAL)
                    return
                }

                // With no usable queue settings, the stored queue is cleared.
                AppPreferences.appQueue = null
                statusMessage.value = SingleUseValue(QueuePosition.NORMAL)
            }

            ResultStatus.ERROR -> {
                settingsStore.status = QueuePosition.SERVER_DOWN
                statusMessage.value = SingleUseValue(QueuePosition.SERVER_DOWN)
            }

            else -> Unit
        }
    }
