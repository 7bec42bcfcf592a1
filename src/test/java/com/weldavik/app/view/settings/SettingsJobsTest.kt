/*
 * Robolectric tests that start SettingsActivity with the intent MainDrawer.startedFrom builds for
 * the Settings item, find the SettingsFragment under its nav host and drive the settings list row
 * by row. Each test gets a signed-in member and backend data from the StandInBackend rule. Results
 * are read back through Koin's GlobalContext (locale manager, user manager, app manager, app
 * repository) or from the activities the shadow application records. Rows are found by their
 * visible text, and every lookup idles the main looper first so the list has rebound after the
 * previous click.
 */
package com.weldavik.app.view.settings

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.general.LPNavigation
import com.weldavik.app.manager.base.EncryptedData
import com.weldavik.app.repository.app.IAppRepository
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.SignedInMember.waitFor
import com.weldavik.app.view.register.DeviceBiometrics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import java.util.Locale
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.application.MainDrawer

/**
 * Settings: SettingsActivity as the drawer's Settings item starts it from MainActivity,
 * for the stand-in's member.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * A JUnit rule, so the backend and its signed-in member are ready before each test body and
     * before open() builds any activity.
     */
    @get:Rule
    val backend = StandInBackend(firstLoad = false, signedIn = true)

    @After
    fun tearDown() {
        // Runs after every test, whether or not it enrolled a finger, so DeviceBiometrics setup
        // from one test does not reach the next.
        DeviceBiometrics.remove()
    }

    /**
     * A getter, so each use asks Robolectric for the current test's application instead of keeping
     * one.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Follows the last child fragment down until a fragment has no children, and returns that
     * fragment; for example a NavHostFragment whose only child is a SettingsFragment with no
     * children gives the SettingsFragment.
     */
    private fun Fragment.innermost(): Fragment = childFragmentManager.fragments.lastOrNull()?.innermost() ?: this

    /** MainActivity from the launcher, then the drawer's Settings item, then the screen it starts. */
    private fun open(): SettingsFragment {
        // The intent the drawer would start for LPNavigation.SETTINGS, with SettingsActivity as
        // its target.
        val started = MainDrawer.startedFrom(LPNavigation.SETTINGS, SettingsActivity::class.java)
        // setup() takes the activity through create, start and resume, so its fragments exist when
        // it returns.
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, started).setup().get()
        // The cast fails the test if anything other than SettingsFragment is innermost under the
        // R.id.navigation_settings host.
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.navigation_settings) as NavHostFragment).innermost() as SettingsFragment
        // The list fills after the screen starts, so rows are searched only once at least one
        // child view is attached.
        waitFor { screen.binding.recyclerView.childCount > 0 }
        return screen
    }

    /**
     * Collects non-blank texts depth-first, and a view that is not shown (itself or an ancestor
     * hidden) adds nothing, so a row matches only on text the user could see.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // RadioButton and SwitchMaterial extend TextView, so their labels count as row text; null
        // or blank text adds no entry.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row whose texts hold the text, as the list shows it now. */
    private fun SettingsFragment.row(text: String): View {
        val list = binding.recyclerView
        // Runs pending main-thread work, such as a rebind after the last click, so the lookup sees
        // the list as it now stands.
        shadowOf(Looper.getMainLooper()).idle()
        // Only rows attached as children are searched; first() throws NoSuchElementException when
        // no row holds the text, which fails the test.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    }

    /**
     * findViewById returns a platform type here, so a row without R.id.toggleSwitch fails with a
     * NullPointerException.
     */
    private fun View.switchChecked() = findViewById<SwitchMaterial>(R.id.toggleSwitch).isChecked

    private fun RecyclerView.allTexts() = texts(this)

    @Test
    fun aNewLanguageIsAppliedAndTheAppStartsAgainInIt() {
        val screen = open()
        // The first option of the Language row is the one the assertions expect to become
        // Locale.TRADITIONAL_CHINESE.
        screen.row("Language").findViewById<RadioButton>(R.id.firstOption).performClick()
        // The locale manager is fetched from Koin on every poll, because the new language is
        // applied after the click returns.
        waitFor { GlobalContext.get().get<ILocaleManager>().language == Locale.TRADITIONAL_CHINESE }

        assertEquals(Locale.TRADITIONAL_CHINESE, GlobalContext.get().get<ILocaleManager>().language)
        // After a language change the next activity recorded on the shadow application must be
        // MainActivity, the app starting again.
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
    }

    @Test
    fun theOptInsAreSavedOnTheServer() {
        val screen = open()
        val before = GlobalContext.get().get<IUserManager>().user!!
        // Email and SMS opt-ins start off and push starts on; one click on each of the three rows
        // should turn this into the reverse.
        assertEquals(listOf(false, false, true), listOf(before.optInByEmail, before.optInBySms, before.optInByPush))
        for (row in listOf("Promotions", "Marketing from our merchants", "Push notifications")) {
            screen.row(row).performClick()
        }
        val server = GlobalContext.get().get<IAppRepository>()
        // Polls the server's copy of the user rather than IUserManager, so the test proves the
        // values were saved.
        waitFor { runBlocking { server.getUser().data!!.let { it.optInByEmail && it.optInBySms && !it.optInByPush } } }

        val onServer = runBlocking { server.getUser().data!! }
        assertEquals(listOf(true, true, false), listOf(onServer.optInByEmail, onServer.optInBySms, onServer.optInByPush))
        // The switches must show the same three values the server holds.
        assertEquals(listOf(true, true, false), listOf("Promotions", "Marketing from our merchants", "Push notifications").map { screen.row(it).switchChecked() })
    }

    @Test
    fun promotionsWhileNotificationsAreOffOpenTheSystemSettingsAndStayOffIfTheyStayOff() {
        val screen = open()
        // System notifications are off before the click, so turning Promotions on cannot simply
        // flip the switch.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        screen.row("Promotions").performClick()

        // Instead of flipping, the click starts the system's app notification settings.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(app).nextStartedActivity.action)
        // Pause then resume runs the fragment's return path with notifications still off; both the
        // switch and the server's email opt-in must stay off.
        screen.onPause()
        screen.onResume()
        assertFalse(screen.row("Promotions").switchChecked())
        assertFalse(runBlocking { GlobalContext.get().get<IAppRepository>().getUser().data!!.optInByEmail })
    }

    @Test
    fun theMemberQrPopUpIsTurnedOff() {
        val appManager = GlobalContext.get().get<IAppManager>()
        // The flag is checked right after the click with no waiting, so the row must change
        // IAppManager during the click itself.
        assertTrue(appManager.shouldMemberQrCodeShow)
        val screen = open()
        screen.row("Show my member QR code when the app opens").performClick()
        assertFalse(appManager.shouldMemberQrCodeShow)
    }

    @Test
    fun biometricLogInIsTurnedOff() {
        // The shadow reports that strong biometric authentication is available.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply { setCanAuthenticate(true); setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG) }
        val appManager = GlobalContext.get().get<IAppManager>()
        val member = GlobalContext.get().get<IUserManager>().user!!
        // Stored biometric data whose token is the member's encrypted number makes the switch
        // start checked; one-byte arrays fill the other two fields.
        appManager.biometricData = EncryptedData(ByteArray(1), ByteArray(1), member.encryptedMemberNumber)
        val screen = open()
        assertTrue(screen.row("Biometric log-in").switchChecked())

        screen.row("Biometric log-in").performClick()
        // Turning the row off clears the stored data at once, with no wait.
        assertNull(appManager.biometricData)
        assertFalse(screen.row("Biometric log-in").switchChecked())
    }

    @Test
    fun biometricLogInIsTurnedOnWithAFinger() {
        DeviceBiometrics.enroll()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        // As the app's log-in keeps it (SignedInMember signs in at the API only).
        val member = GlobalContext.get().get<IUserManager>().user!!
        GlobalContext.get().get<IAppManager>().encryptedMemberNumber = member.encryptedMemberNumber
        val screen = open()
        assertFalse(screen.row("Biometric log-in").switchChecked())

        // The click opens a biometric prompt; idling lets it show before the sensor touch is sent
        // to the activity.
        screen.row("Biometric log-in").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        DeviceBiometrics.touchSensor(screen.requireActivity())
        // The switch turns on only after the prompt succeeds, so it is polled.
        waitFor { screen.row("Biometric log-in").switchChecked() }
        assertTrue(screen.row("Biometric log-in").switchChecked())
        // The device key now keeps this member's data.
        assertEquals(member.encryptedMemberNumber, GlobalContext.get().get<IAppManager>().biometricData?.token)
    }

    @Test
    fun customerServiceIsCalledOrMailedAtAppLoadsContactsAndTheVersionIsShown() {
        val screen = open()
        // A phone row's click starts ACTION_DIAL with a tel: URI of the number exactly as the row
        // shows it.
        screen.row("+852 2123 4567").performClick()
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:+852 2123 4567", call.data.toString())

        // The email row's click starts ACTION_SENDTO with a mailto: URI of the shown address.
        screen.row("cs@mall.example").performClick()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:cs@mall.example", mail.data.toString())

        // The version only has to appear somewhere among the list's visible texts.
        assertTrue(screen.binding.recyclerView.allTexts().contains("v5.4.12"))
    }
}
