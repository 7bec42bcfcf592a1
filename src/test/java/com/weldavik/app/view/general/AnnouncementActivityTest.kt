/*
 * Builds AnnouncementActivity from the same arguments that the home screen's
 * action_to_announcement_detail passes, then checks that the title view shows the English body as
 * plain text. setUp starts OthersApp and sets the locale manager it provides to English before the
 * activity exists. tearDown stops Koin so the next test can start it again.
 */
package com.weldavik.app.view.general

import android.content.Intent
import com.tormera.api_utils.model.Translation
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.NavigationGraphMainDirections
import com.weldavik.app.R
import com.weldavik.app.application.OthersApp
import com.weldavik.app.application.OthersApp.await
import com.weldavik.app.model.enums.general.LPLanguage
import com.weldavik.app.model.home.Announcement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An announcement as home's announcement bar opens it (action_to_announcement_detail with the item). */
@RunWith(RobolectricTestRunner::class)
class AnnouncementActivityTest {

    @Before
    fun setUp() {
        OthersApp.start()
        OthersApp.get<ILocaleManager>().language = LPLanguage.ENGLISH.locale
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theAnnouncementShowsItsTextInTheMembersLanguage() {
        // The item carries both an English and a zh-hk body, so the assertion only passes if the
        // English one is chosen. The expected text has the <p> tags removed: "<p>Open until
        // 23:00.</p>" must show as "Open until 23:00.".
        val item = Announcement(1, "opening-hours", listOf(Translation("en", "Opening hours")),
            listOf(Translation("en", "<p>Open until 23:00.</p>"), Translation("zh-hk", "<p>營業至晚上十一時。</p>")))
        val app = RuntimeEnvironment.getApplication()
        val extras = NavigationGraphMainDirections.actionToAnnouncementDetail(item).arguments
        val activity = Robolectric.buildActivity(AnnouncementActivity::class.java,
            Intent(app, AnnouncementActivity::class.java).putExtras(extras)).setup().get()
        val text = await("the announcement") { activity.findViewById<android.widget.TextView>(R.id.title_text)?.text?.toString()?.takeIf { it.isNotBlank() } }
        assertEquals("Open until 23:00.", text.trim())
    }
}
