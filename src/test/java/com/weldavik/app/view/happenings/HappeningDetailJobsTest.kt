/*
 * Follows a happening deep link through MainActivity to HappeningsDetailActivity and checks the
 * web page and the bridge it gets. Each test builds MainActivity with an ACTION_VIEW intent for a
 * promotion path, takes the intent it starts from the shadow application, and builds the detail
 * activity from that intent. openTheHappeningsPage repeats this for tests that only need the
 * loaded page. Those tests then call the page's FloorPlanJsBridge directly, or feed the web view
 * client an HTTP error for an image. The last test uses an id of 99 and waits for the view model's
 * error trigger.
 */
package com.weldavik.app.view.happenings

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import app.happenings.detail.FloorPlanJsBridge
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.databinding.DialogFloorPlanBinding
import com.weldavik.app.dialog.FloorPlanDialog
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.SignedInMember.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/** Reading a happening: its link opens HappeningsDetailActivity from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class HappeningDetailJobsTest {
    /**
     * The Robolectric application supplies the package name for the deep link intents, and its
     * shadow records the activities that get started.
     */
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun aHappeningsLinkShowsItsPageTitleAndSharesItsLink() {
        GlobalContext.get().get<IAppManager>().isAppFirstLoad = false
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/promotion/2")).setPackage(app.packageName)).setup()
        var next: Intent? = null
        // The elvis keeps an intent already taken, because nextStartedActivity removes it from the
        // shadow's list.
        waitFor { next = next ?: shadowOf(app).nextStartedActivity; next != null }
        assertEquals(HappeningsDetailActivity::class.java.name, next!!.component!!.className)

        val activity = Robolectric.buildActivity(HappeningsDetailActivity::class.java, next).setup().get()
        val page = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HappeningsDetailFragment
        val web = page.requireView().findViewById<WebView>(R.id.web_view)
        // The loaded URL and the share link are awaited together, so both assertions below find a
        // value.
        waitFor { shadowOf(web).lastLoadedUrl != null && activity.detailViewModel.shareLink.value != null }
        // The link path promotion/2 ends as happenings/2 on port 18080 for the page, and as
        // share/happenings/2 for the shared text below.
        assertEquals("http://127.0.0.1:18080/happenings/2", shadowOf(web).lastLoadedUrl)
        assertEquals("Atelier Moda new season", page.requireView().findViewById<com.weldavik.app.widget.base.AppBar>(R.id.fragment_wallet_app_bar).title)

        // The app bar's share button hands the happening's share link to the system's share sheet.
        page.requireView().findViewById<com.weldavik.app.widget.base.AppBar>(R.id.fragment_wallet_app_bar).binding.rightButton.performClick()
        var chooser: Intent? = null
        waitFor { chooser = chooser ?: shadowOf(app).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser intent wraps the actual share intent in EXTRA_INTENT, which holds the link
        // as EXTRA_TEXT.
        val share = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("http://127.0.0.1:18080/share/happenings/2", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.web_frame).visibility)
    }

    /** The happening's link followed from MainActivity: its detail activity, navigation host and loaded page. */
    private fun openTheHappeningsPage(): Triple<HappeningsDetailActivity, NavHostFragment, WebView> {
        GlobalContext.get().get<IAppManager>().isAppFirstLoad = false
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/promotion/2")).setPackage(app.packageName)).setup()
        var next: Intent? = null
        waitFor { next = next ?: shadowOf(app).nextStartedActivity; next != null }
        val activity = Robolectric.buildActivity(HappeningsDetailActivity::class.java, next).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val web = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.web_view)
        waitFor { shadowOf(web).lastLoadedUrl != null }
        return Triple(activity, host, web)
    }

    @Test
    fun thePagesFloorPlanCallShowsThePlacesFloorPlan() {
        // Only the host and the web view are used, so the activity is discarded.
        val (_, host, web) = openTheHappeningsPage()

        // The page's script asks for a shop's floor plan through the bridge the page is given.
        (shadowOf(web).getJavascriptInterface("webViewHandler") as FloorPlanJsBridge)
            .showFloorPlan("""{"header":"Atelier Moda","name":"1/F Shop 12","mapUrl":"http://127.0.0.1:18080/media/map-12.png"}""")
        // The dialog must be resumed before its view is bound.
        waitFor { host.childFragmentManager.fragments.any { it is FloorPlanDialog && it.isResumed } }
        val plan = DialogFloorPlanBinding.bind(host.childFragmentManager.fragments.last { it is FloorPlanDialog }.requireView())
        assertEquals("Atelier Moda", plan.titleView.text.toString())
        assertEquals("1/F Shop 12", plan.descriptionView.text.toString())
        assertEquals("http://127.0.0.1:18080/media/map-12.png", shadowOf(plan.webView).lastLoadedUrl)
    }

    @Test
    fun aFloorPlanCallWithAnEmptyPayloadLeavesThePageAsItIs() {
        val (activity, host, web) = openTheHappeningsPage()

        (shadowOf(web).getJavascriptInterface("webViewHandler") as FloorPlanJsBridge).showFloorPlan("")
        // Idling the main looper runs any work the bridge call posted. Only then is it checked
        // that no dialog appeared and the activity is not finishing.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(false, host.childFragmentManager.fragments.any { it is FloorPlanDialog })
        assertEquals(false, activity.isFinishing)
    }

    @Test
    fun anImageOfThePageFailingLeavesThePageShown() {
        val (_, _, web) = openTheHappeningsPage()

        // The page is shown; one of its images answers 404, as the web view tells its client.
        val client = shadowOf(web).webViewClient
        // The client is told the page became visible first, so the error arrives after the page is
        // showing.
        client.onPageCommitVisible(web, shadowOf(web).lastLoadedUrl)
        val image = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("http://127.0.0.1:18080/media/missing.png")
            // isForMainFrame returning false marks this as a request for a resource inside the
            // page, not for the page itself.
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // The 404 response has no body. Afterwards the web view must still be VISIBLE.
        client.onReceivedHttpError(web, image, WebResourceResponse("image/png", "utf-8", 404, "Not Found", emptyMap(), null))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, web.visibility)
    }

    @Test
    fun anUnknownHappeningsLinkShowsTheAppsErrorPrompt() {
        GlobalContext.get().get<IAppManager>().isAppFirstLoad = false
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/promotion/99")).setPackage(app.packageName)).setup()
        var next: Intent? = null
        waitFor { next = next ?: shadowOf(app).nextStartedActivity; next != null }
        val activity = Robolectric.buildActivity(HappeningsDetailActivity::class.java, next).setup().get()
        // The test passes once genericErrorTrigger holds any value.
        waitFor { activity.viewModel.genericErrorTrigger.value != null }
    }
}
