/*
 * Drives the app's cold start under Robolectric. launch() builds MainActivity from the package's
 * launcher intent, shown() reads the fragment on top of the navigation host, and waitFor pumps the
 * main looper until the app/load answer has moved the screen on. BackendServer settings are
 * changed mid-test, and only launches made after a change see it. Activities the app starts are
 * only queued by the shadow application, so each test builds the next one itself from the captured
 * intent.
 */
package com.weldavik.app.view

import android.app.NotificationManager
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import com.weldavik.app.application.AppPreferences
import com.weldavik.app.application.MainApplication
import com.weldavik.app.application.base.IAppConstProvider
import com.weldavik.app.view.general.qrCode.QrCodeActivity
import com.weldavik.app.view.splash.LanguageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.util.Locale
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.view.SignedInMember.waitFor

/**
 * The program's start, as Android runs it: the manifest's Application, its launcher
 * activity, the splash asking the backend stand-in for app/load, and the routes it takes.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    @get:Rule
    val backend = StandInBackend(inEnglish = false)

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Uses the launcher intent the manifest declares, so the test enters the app the way Android
     * does; setup() runs the activity up to resumed before get() returns it.
     */
    private fun launch(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Only the host's last child fragment is returned, which is the destination on screen; it is
     * null until navigation has added one.
     */
    private fun MainActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull()

    @Test
    fun bootsFromTheManifestIntoTheSplash() {
        assertTrue(app is MainApplication)
        // The push channel that MainApplication creates once Koin and the SDKs are up.
        val channel = GlobalContext.get().get<IAppConstProvider>().KEY_NOTIFICATION_ONE_SIGNAL_CHANNEL_ID
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(channel))
        // Checks that the manifest's launcher resolves to MainActivity before the launch below
        // relies on it.
        assertEquals(MainActivity::class.java.name, app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
        val activity = launch()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment).navController
        assertEquals(R.id.splashFragment, navController.graph.startDestinationId)
    }

    @Test
    fun appLoadRoutesTheFirstRunToTheLanguageAndAForcedUpdateToTheQrCodeScreen() {
        val activity = launch()
        waitFor { activity.shown() is LanguageFragment }
        assertTrue(activity.shown() is LanguageFragment)

        // Set only after the first launch has reached the language screen, so just the second
        // launch sees this minimum build and takes the forced-update route.
        BackendServer.setMinimumBuild(10_000)
        launch()
        var next: Intent? = null
        // peekNextStartedActivity leaves the intent queued, so the also block copies it into next
        // for the assertions after the loop ends.
        waitFor { shadowOf(app).peekNextStartedActivity()?.also { next = it } != null }
        assertEquals(QrCodeActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun theLanguageChosenOnTheFirstRunIsKeptAndTheAppRestartsIntoIt() {
        val activity = launch()
        waitFor { activity.shown() is LanguageFragment }
        (activity.shown() as LanguageFragment).binding.secondButton.performClick()
        var next: Intent? = null
        waitFor { shadowOf(app).peekNextStartedActivity()?.also { next = it } != null }

        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // The restart intent must clear the task, and the old activity must already be finishing,
        // or the old screen would stay behind the restarted one.
        assertTrue(next!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
        // The choice is read back from AppPreferences, and the first-run flag must have been
        // cleared by the same tap.
        assertEquals(Locale.SIMPLIFIED_CHINESE, AppPreferences.language)
        assertFalse(AppPreferences.isAppFirstLoad)
        // The next start opens in the language chosen (in maintenance here: the main shell is not in the build yet).
        BackendServer.setMaintenance(true)
        // Pops the restart intent off the queue. The same intent then builds the restarted
        // activity, whose configuration must carry the chosen locale.
        shadowOf(app).nextStartedActivity
        val restarted = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(Locale.SIMPLIFIED_CHINESE, restarted.resources.configuration.locales[0])
    }
}
