package com.weldavik.app.application

import com.tormera.api_utils.BaseApiClient
import com.tormera.api_utils.IApiClient
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.view.SignedInMember
import java.util.Locale
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import stubs.backend.BackendServer

/**
 * The backend stand-in, fresh (its seed loaded again) on its default port for each test; the app in English as the
 * language screen leaves it ([inEnglish]), unless [firstLoad] past its first run, and with [signedIn] the stand-in's member
 * signed in (SignedInMember). After the test the app's calls are refused ([refuseTheAppsCalls]), the stand-in stops, and
 * Koin, which the manifest's application started.
 */
class StandInBackend(
    private val inEnglish: Boolean = true,
    private val firstLoad: Boolean = true,
    private val signedIn: Boolean = false,
) : ExternalResource() {
    override fun before() {
        BackendServer.reset()
        BackendServer.start(BackendServer.DEFAULT_PORT)
        if (inEnglish) GlobalContext.get().get<ILocaleManager>().language = Locale.ENGLISH
        // Past its first run, the app's tutorial has been seen: it would start over the screens under test.
        if (!firstLoad) AppPreferences.run { isAppFirstLoad = false; shouldAppTutorialShow = false }
        if (signedIn) SignedInMember.signIn()
    }

    override fun after() {
        refuseTheAppsCalls()
        BackendServer.stop()
        stopKoin()
    }

    companion object {
        /**
         * The test's screens outlive it: their calls under way or yet to come are refused. Else they reach the next test's
         * stand-in on the same port, where a refused call refreshes the token that the app keeps in its preferences, so
         * the next test's member is logged out.
         */
        fun refuseTheAppsCalls() {
            val client = GlobalContext.getOrNull()?.getOrNull<IApiClient<ApiInterface>>() as? BaseApiClient<*> ?: return
            client.getClientBuilder().build().dispatcher.run {
                executorService.shutdown()
                cancelAll()
            }
        }
    }
}
