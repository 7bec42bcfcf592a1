package com.weldavik.app.application

import com.tormera.ui_utils.manager.ILocaleManager
import java.util.Locale
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import stubs.backend.BackendServer

/**
 * The backend stand-in, fresh (its seed loaded again) on its default port for each test; the app in English as the
 * language screen leaves it ([inEnglish]) and, unless [firstLoad], past its first run. After the test the stand-in
 * stops, and Koin, which the manifest's application started.
 */
class StandInBackend(private val inEnglish: Boolean = true, private val firstLoad: Boolean = true) : ExternalResource() {
    override fun before() {
        BackendServer.reset()
        BackendServer.start(BackendServer.DEFAULT_PORT)
        if (inEnglish) GlobalContext.get().get<ILocaleManager>().language = Locale.ENGLISH
        if (!firstLoad) AppPreferences.isAppFirstLoad = false
    }

    override fun after() {
        BackendServer.stop()
        stopKoin()
    }
}
