/*
 * Launches MainActivity from the package's launch intent as a returning user and checks what home
 * shows and opens. This covers the pop-up ad, a signed-in member's QR code appearing before the
 * ad, home events that start HomeEventActivity or show a WebViewDialog, and the announcement
 * button. The home fragment is found by walking down from the navigation host, dialogs by their
 * tags, and started activities by taking them from the shadow application. texts and clickText
 * search view trees, so home items are found and clicked by the text they show.
 */
package com.weldavik.app.view.home

import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.dialog.PopupAdsDialog
import com.weldavik.app.dialog.QRCodeDialog
import com.weldavik.app.dialog.WebViewDialog
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.SignedInMember
import com.weldavik.app.view.SignedInMember.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.model.home.Announcement
import com.weldavik.app.view.general.AnnouncementActivity

/** Home's content: pop-up ads, home events (a full page, an in-app page) and the first-run tutorial, from the launcher as a returning user starts the app. */
@RunWith(RobolectricTestRunner::class)
class HomeContentJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val backend = StandInBackend(firstLoad = false)

    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()

    /**
     * Skips HomeSectionFragment children during the descent, so home() can end on HomeFragment
     * instead of one of its sections.
     */
    private fun Fragment.innermost(): Fragment = childFragmentManager.fragments.lastOrNull { it !is HomeSectionFragment }?.innermost() ?: this

    /**
     * It is null whenever the innermost fragment is not a HomeFragment, and callers poll on that.
     */
    private fun MainActivity.home(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment).innermost()
            .takeIf { it is HomeFragment }

    /**
     * The pop-up ad is looked up by the tag "PopupAdsDialog.0", and the QR code by its class's
     * simple name.
     */
    private fun MainActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun startedActivity(): String {
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity!!.component!!.className.substringAfterLast('.')
    }

    @Test
    fun homesPopUpAdOpensItsLinkAndCloses() {
        val activity = launch()
        waitFor { activity.dialog("PopupAdsDialog.0") != null }
        val ad = activity.dialog("PopupAdsDialog.0")!!
        ad.requireView().findViewById<android.view.View>(R.id.item_payment_item_payment_icon).performClick()
        // The stand-in's ad links to the reward list on the app's domain.
        assertEquals("RewardsActivity", startedActivity())

        // The action button dismisses the ad, and the tag lookup returns null once the fragment is
        // removed.
        ad.requireView().findViewById<android.view.View>(R.id.action_button).performClick()
        waitFor { activity.dialog("PopupAdsDialog.0") == null }
        assertNull(activity.dialog("PopupAdsDialog.0"))
    }

    @Test
    fun aMembersQrCodeComesBeforeTheAdAndTheAdWaitsUntilItIsClosed() {
        SignedInMember.signIn()
        val activity = launch()
        waitFor { activity.home() != null && activity.dialog(QRCodeDialog::class.java.simpleName) != null }
        // Idling runs pending main-thread work, so a missing ad here means it is being held back,
        // not just not yet posted.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(activity.dialog("PopupAdsDialog.0"))

        // Closing the QR code with its action button is what lets the ad appear, which is awaited
        // by its tag.
        activity.dialog(QRCodeDialog::class.java.simpleName)!!.requireView().findViewById<android.view.View>(R.id.action_button).performClick()
        waitFor { activity.dialog("PopupAdsDialog.0") != null }
        assertEquals(PopupAdsDialog::class.java, activity.dialog("PopupAdsDialog.0")!!.javaClass)
    }

    @Test
    fun aMemberJoinsAHomeEventAndItsPageOpensWithTheReturnedLinkAndToken() {
        SignedInMember.signIn()
        val appManager = GlobalContext.get().get<IAppManager>()
        // The token from sign-in is saved so the test can check that joining the event replaced
        // it.
        val signInToken = appManager.accessToken
        val activity = launch()
        waitFor { activity.home()?.view?.let { texts(it) }?.contains("Winter lucky draw") == true }
        clickText(activity.home()!!.requireView(), "Winter lucky draw")
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity!!
        assertEquals(HomeEventActivity::class.java.name, intent.component!!.className)

        val event = Robolectric.buildActivity(HomeEventActivity::class.java, intent).setup().get()
        val webView = event.findViewById<WebView>(R.id.web_view)
        waitFor { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/events/lucky-draw", shadowOf(webView).lastLoadedUrl)
        // POST me/home-event/1/go answered a new access token, which the app now sends and the page reads.
        assert(appManager.accessToken.isNotEmpty() && appManager.accessToken != signInToken)
        // The bridge's getToken is called by reflection and must return the access token the app
        // now holds.
        val bridge = shadowOf(webView).getJavascriptInterface("webViewHandler")
        assertEquals(appManager.accessToken, bridge.javaClass.getMethod("getToken").invoke(bridge))
    }

    @Test
    fun aGuestOpensAHomeEventsPageWithoutAToken() {
        val activity = launch()
        waitFor { activity.home()?.view?.let { texts(it) }?.contains("Winter lucky draw") == true }
        clickText(activity.home()!!.requireView(), "Winter lucky draw")
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val event = Robolectric.buildActivity(HomeEventActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val webView = event.findViewById<WebView>(R.id.web_view)
        // POST me/home-event/1/go gives a guest the event's link alone: the page opens and no token is kept.
        waitFor { shadowOf(webView).lastLoadedUrl != null }
        assertEquals("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/events/lucky-draw", shadowOf(webView).lastLoadedUrl)
        assertEquals("", GlobalContext.get().get<IAppManager>().accessToken)
    }

    @Test
    fun theAnnouncementsButtonOpensTheAnnouncement() {
        val activity = launch()
        waitFor { activity.home()?.view?.let { texts(it) }?.contains("Extended opening hours this weekend") == true }
        (activity.home() as HomeFragment).binding.announcement.actionButton.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity!!
        assertEquals(AnnouncementActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.extras!!.getParcelable("item", Announcement::class.java)!!.id)
    }

    @Test
    fun anInAppEventOpensItsPageInTheWebViewDialog() {
        val activity = launch()
        waitFor { activity.home()?.view?.let { texts(it) }?.contains("Spring fashion week") == true }
        clickText(activity.home()!!.requireView(), "Spring fashion week")
        val host = activity.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment
        // An in-app event stays inside MainActivity: the WebViewDialog becomes the main host's
        // innermost fragment rather than a new activity.
        waitFor { host.innermost() is WebViewDialog }
        val webView = (host.innermost() as WebViewDialog).requireView().findViewById<WebView>(R.id.web_view)
        // A link on the partner domain (the stand-in's) gets the platform parameter.
        assertEquals("http://127.0.0.1:${BackendServer.DEFAULT_PORT}/events/fashion-week?platform=android", shadowOf(webView).lastLoadedUrl)
    }

    /**
     * Depth-first list of every TextView's text under the view. Other leaf views contribute
     * nothing.
     */
    private fun texts(view: android.view.View): List<String> = when {
        view is android.widget.TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Clicks the first TextView, depth first, whose text matches exactly. any stops the search as
     * soon as a click returns true. false means there was no match or the click was not handled.
     */
    private fun clickText(view: android.view.View, text: String): Boolean = when {
        view is android.widget.TextView && view.text.toString() == text -> view.performClick()
        view is android.view.ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
        else -> false
    }
}
