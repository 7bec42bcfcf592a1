/*
 * Checks the points history screen under Robolectric, with a backend rule created with inEnglish =
 * false, after the app is started and logged in and its language is set to English. The first test
 * builds PointsTransactionActivity directly and reads the texts of its laid-out list. The second
 * registers a new member through the API, logs in as that member, reaches the history from
 * MainActivity's home button, and checks the empty message, the title and the back button. texts
 * gathers what is shown by walking a view tree depth-first.
 */
package com.weldavik.app.view.points

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.model.enums.general.LPLanguage
import com.weldavik.app.application.OthersApp
import com.weldavik.app.application.OthersApp.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.tormera.api_utils.IApiClient
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.model.register.OtpCodeParams
import com.weldavik.app.model.register.OtpVerifyCodeParams
import com.weldavik.app.model.register.RegisterFormParams
import com.weldavik.app.view.MainActivity
import com.weldavik.app.widget.base.AppBar
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/** The points history as home's points button opens it (action_home_to_points: the activity itself). */
@RunWith(RobolectricTestRunner::class)
class PointsTransactionActivityTest {

    @get:Rule
    val backend = StandInBackend(inEnglish = false)

    @Before
    fun setUp() {
        OthersApp.start()
        OthersApp.logIn()
        // English, as the language screen sets it on the first run.
        OthersApp.get<ILocaleManager>().language = LPLanguage.ENGLISH.locale
    }

    /**
     * Children are visited in index order; views that are neither TextViews nor groups contribute
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theHistoryListsTheMembersPointsByDate() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(PointsTransactionActivity::class.java,
            Intent(app, PointsTransactionActivity::class.java)).setup().get()
        // await retries until the block gives a non-null value, here the list once its adapter
        // holds at least the two entries asserted below.
        val list = await("the history") {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) >= 2 }
        }
        // A RecyclerView only creates and binds row views once measured and laid out, so it is
        // given an exact 1080 by 4000 pixel frame before its texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val shown = texts(list)
        // The whole text list is the failure message, so a miss shows everything that was on
        // screen.
        assertTrue(shown.toString(), "Member registration" in shown && "+1,200 pts" in shown)
        assertTrue(shown.toString(), "Receipt" in shown && "+800 pts" in shown)
    }

    @Test
    fun aNewMembersEmptyHistoryFromHomeSaysSoUnderItsTitleAndGoesBack() {
        // A member who has just registered: no points yet.
        runBlocking {
            // Registration follows the backend's order: member status, OTP request, OTP
            // verification, then the form.
            val api = OthersApp.get<IApiClient<ApiInterface>>().service
            api.memberStatus("register", "852", "98765432", true)
            api.requestOtp(OtpCodeParams("", "register", "852", "98765432"))
            // lastOtp reads the code the server issued for 852/98765432 in the step above; the !!
            // fails the test if none was issued.
            api.verifyOtp(OtpVerifyCodeParams("", BackendServer.lastOtp("852", "98765432")!!, "register", "852", "98765432"))
            api.register(RegisterFormParams(countryCode = "852", mobileNumber = "98765432", firstName = "New",
                lastName = "Member", email = "new@example.com", password = "Passw0rd2", confirmPassword = "Passw0rd2"))
        }
        OthersApp.logIn("98765432", "Passw0rd2")
        // Set to false so MainActivity starts as it does on a later run, not the first.
        OthersApp.get<IAppManager>().isAppFirstLoad = false
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Home's points history button.
        await("home's points history button") { main.findViewById<View>(R.id.firstButton)?.takeIf { it.isShown } }.performClick()
        // takeIf skips any recorded intent for another activity, so the history is built only from
        // its own intent.
        val history = Robolectric.buildActivity(PointsTransactionActivity::class.java, await("the history") {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PointsTransactionActivity::class.java.name }
        }).setup().get()
        val message = await("the empty message") { history.findViewById<TextView>(R.id.emptyText)?.takeIf { it.isShown } }
        assertEquals("No points history yet.", message.text.toString())
        val appBar = history.findViewById<AppBar>(R.id.appBar)
        assertEquals("Points history", appBar.title)
        // The app bar's left button finishes the history, as back does.
        appBar.binding.leftButton.performClick()
        assertTrue(history.isFinishing)
    }
}
