/*
 * Drives RegisterActivity and its navigation fragments through their views under Robolectric. Each
 * test opens the activity either with a PortalRoute through open, or with an intent that another
 * screen produced. Replies from the backend arrive from other threads, so the helpers poll the
 * main looper against real time: shows waits for a destination of a given type, waitFor waits for
 * a condition, and tap and touch leave time after each input. Outcomes are read from the app
 * manager in Koin, where an access token and the last log-in method appear once the activity
 * finishes after a successful log-in.
 */
package com.weldavik.app.view.register

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import java.time.Duration
import android.graphics.drawable.VectorDrawable
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import com.weldavik.app.R
import com.weldavik.app.application.AppPreferences
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.model.enums.LoginMethod
import com.weldavik.app.model.enums.PortalRoute
import com.weldavik.app.view.login.ForgotPasswordFragment
import com.weldavik.app.view.login.LoginFragment
import com.weldavik.app.view.login.ResetPasswordFragment
import com.weldavik.app.view.otp.OTPForgotPasswordFragment
import com.weldavik.app.view.otp.OTPRegisterFragment
import com.weldavik.app.view.register.referral.RefereeTermsFragment
import com.weldavik.app.widget.base.EditText
import com.weldavik.app.view.MainActivity
import com.weldavik.app.databinding.FragmentHomeBinding
import app.view.base.BaseFragment
import com.weldavik.app.viewModel.SharedSettingsViewModel
import org.koin.core.parameter.parametersOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.weldavik.app.view.parking.appLink
import com.weldavik.app.view.parking.followFromMainActivity
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import java.util.Locale
import org.junit.Rule
import com.weldavik.app.application.StandInBackend
import com.weldavik.app.view.home.HomeSectionFragment

/**
 * The sign-in screens as the app opens them: RegisterActivity started with the route that the
 * main graph's action_to_register hands it, driven through its fragments' views against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    /**
     * Replaced by each open or direct build, so one test can run several activities in turn.
     */
    private lateinit var controller: ActivityController<RegisterActivity>
    /**
     * Read through the controller each time, so it always gives the most recently opened activity.
     */
    private val activity get() = controller.get()

    @get:Rule
    val backend = StandInBackend(inEnglish = false)

    @Before
    fun setUp() {
        // Past the first run, in English as the language screen stores it.
        AppPreferences.language = Locale.ENGLISH
        AppPreferences.isAppFirstLoad = false
    }

    @After
    fun tearDown() {
        // DeviceBiometrics is a singleton object, so its provider and keys would otherwise carry
        // into the next test.
        DeviceBiometrics.remove()
    }

    /** What the navigation component starts for action_to_register(route). */
    private fun open(route: PortalRoute) {
        val intent = Intent(RuntimeEnvironment.getApplication(), RegisterActivity::class.java)
            .putExtras(RegisterActivityArgs(route).toBundle())
        // setup takes the activity through create, start, resume and visible before the first
        // idle.
        controller = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup()
        idle()
    }

    private fun idle(millis: Long = 300) {
        // Runs queued main-looper work and sleeps 10 ms in turn until the given real time has
        // passed. The default 300 ms gives about 30 rounds, so results posted from background
        // threads get handled.
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * The navigation host's primary navigation fragment is the destination on screen; both !!
     * throw when there is no host or no destination.
     */
    private val screen: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** Waits until the shown screen is of the given type. */
    private inline fun <reified T : Fragment> shows(): T {
        val end = System.currentTimeMillis() + 10_000
        // Polls in 20 ms steps for up to 10 s; the safe cast yields null while a different
        // destination shows, so the loop goes on.
        while (System.currentTimeMillis() < end) {
            idle(20)
            (activity.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)
                ?.childFragmentManager?.primaryNavigationFragment as? T)?.let { return it }
        }
        // Names the destination actually shown; reading screen here can itself throw if none is
        // shown.
        throw AssertionError("shows ${screen.javaClass.simpleName}, not ${T::class.java.simpleName}")
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // done is checked before any idling, so a condition that is already met returns at once.
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("no $what")
            idle(20)
        }
    }

    /**
     * Writes into the widget's inner input field, not into the widget itself.
     */
    private fun EditText.type(text: String) = binding.inputField.setText(text)

    /** A tap, then the pause that the buttons' 500 ms throttle needs before the next one. */
    private fun View.tap() {
        // performClick runs the click listener directly, without hit-testing.
        performClick()
        idle(600)
    }

    /** A finger on the middle of the view where the screen shows it: the touch goes to what is drawn there. */
    private fun View.touch() {
        // Scrolled into sight as the member does, and a frame passes, so the screen is laid out as it shows now.
        requestRectangleOnScreen(Rect(0, 0, width, height), true)
        // idleFor advances the looper's clock by 100 ms and runs whatever falls due, so the scroll
        // and layout pass settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Window coordinates, the frame in which rootView hit-tests; the touch lands at the
        // centre, e.g. a 200×100 view at (40, 500) is touched at (140, 550).
        val at = IntArray(2).also { getLocationInWindow(it) }
        // Down and up share one timestamp, so the press has zero length.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at[0] + width / 2f, at[1] + height / 2f, 0))
        }
        idle(600)
    }

    /**
     * Looked up in Koin on each access rather than held.
     */
    private val appManager get() = GlobalContext.get().get<IAppManager>()

    @Test
    fun thePortalLeadsToLogInAndAMemberLogsInWithMobileAndPassword() {
        open(PortalRoute.NONE)
        // The portal's bottom button leads to log-in.
        shows<PortalFragment>().binding.bottomButton.tap()
        shows<LoginFragment>().binding.apply {
            // Each field says what it is, the password is masked, and no empty error box shows.
            assertEquals(listOf("Country code", "Mobile number", "Password"), listOf(emailField, phoneField, passwordField).map { it.hint })
            assertTrue(passwordField.binding.inputField.transformationMethod is PasswordTransformationMethod)
            assertEquals(View.GONE, errorBox.visibility)
            // emailField is the field hinted Country code, so it takes the code and phoneField
            // takes the number.
            emailField.type("852")
            phoneField.type("91234567")
            passwordField.type("Passw0rd")
            submitButton.tap()
        }
        // The activity finishes once log-in succeeds, which is the signal to read the session.
        waitFor("log-in") { activity.isFinishing }
        assertTrue(appManager.accessToken.orEmpty().isNotEmpty())
        assertEquals(LoginMethod.MOBILE, appManager.lastLoggedInMethod)
    }

    @Test
    fun aReferralLinkRegistersByCodeFillsTheFormAndGreetsTheNewMember() {
        // A referral link opens MainActivity, which keeps its code and opens registration.
        controller = Robolectric.buildActivity(RegisterActivity::class.java,
            followFromMainActivity(appLink("referral?code=00000000"), RegisterActivity::class.java)).setup()
        shows<RegisterFragment>().requireView().apply {
            findViewById<EditText>(R.id.countryCodeEditText).type("852")
            findViewById<EditText>(R.id.mobileEditText).type("98765432")
            findViewById<View>(R.id.nextButton).tap()
        }
        val otp = shows<OTPRegisterFragment>().binding
        // Polls until lastOtp reports a code for this country code and number.
        waitFor("code") { BackendServer.lastOtp("852", "98765432") != null }
        val code = BackendServer.lastOtp("852", "98765432")
        // A code that surely differs from the real one: for a real 000000 it sends 111111, and for
        // any other code it sends 000000.
        otp.otpField.setText(if (code == "000000") "111111" else "000000")
        otp.verifyButton.tap()
        // The refusal appears in the OTP screen's errorBox.
        waitFor("wrong code refused") { otp.errorBox.text == "The code is incorrect." }
        otp.otpField.setText(code)
        otp.verifyButton.tap()
        // The referee programme's terms, then back to the form.
        shows<RegisterFormFragment>().binding.hintText.tap()
        val terms = shows<RefereeTermsFragment>().binding
        waitFor("the referee terms") { terms.description.text.contains("Were you referred?") }
        // The back dispatcher returns from the terms to the form, as the system back key would.
        activity.onBackPressedDispatcher.onBackPressed()
        shows<RegisterFormFragment>().binding.apply {
            nameInput.type("New")
            addressInput.type("Member")
            emailInput.type("new@example.com")
            passwordInput.type("Secret123")
            confirmPasswordInput.type("Secret123")
            agreeCheckBox.tap()
            // Once checked, the checkbox shows its vector drawable.
            assertTrue(agreeCheckBox.buttonDrawable!!.current is VectorDrawable)
            // The link's code names the referrer: no member has it, so it is refused; a referrer's
            // mobile number is taken.
            assertTrue(smsCheckBox.isChecked)
            assertEquals("00000000", cityInput.text)
            submitButton.tap()
            // Waits for the server's refusal to mark cityInput with an error.
            waitFor("the referrer refused") { cityInput.hasError }
            assertEquals("The referral code is invalid.", cityInput.errorMessage)
            newsletterCheckBox.tap()
            // 852 and 91234567 are the country code and number that the first test logs in with,
            // so they belong to an existing member.
            dobInput.type("852")
            phoneInput.type("91234567")
            submitButton.tap()
        }
        val success = shows<RegisterSuccessFragment>().binding
        // The greeting joins nameInput and addressInput: New and Member give New Member.
        assertEquals("Welcome, New Member! Your account is ready.", success.messageText.text.toString())
        success.actionButton.tap()
        // The success screen's button closes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aForgottenPasswordIsResetByCodeAndLogsTheMemberIn() {
        open(PortalRoute.LOGIN)
        shows<LoginFragment>().binding.helpButton.tap()
        shows<ForgotPasswordFragment>().binding.apply {
            // On this screen emailInput takes the country code and familyNameInput takes the
            // mobile number.
            emailInput.type("852")
            familyNameInput.type("91234567")
            submitButton.tap()
        }
        val otp = shows<OTPForgotPasswordFragment>().binding
        waitFor("code") { BackendServer.lastOtp("852", "91234567") != null }
        otp.otpField.setText(BackendServer.lastOtp("852", "91234567"))
        otp.verifyButton.tap()
        shows<ResetPasswordFragment>().binding.apply {
            // The current password is refused with the server's message, and the screen stays usable.
            passwordInput.type("Passw0rd")
            // Both fields get Passw0rd, the password this number logs in with in the first test,
            // which the server refuses as unchanged.
            emailInput.type("Passw0rd")
            submitButton.tap()
            waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "The new password is the same as the old one." }
            // The loading state ends after the refusal, so the form can be submitted again.
            assertFalse(activity.isLoading())
            passwordInput.type("NewPass99")
            emailInput.type("NewPass99")
            submitButton.tap()
        }
        // A successful reset logs the member in and finishes the activity.
        waitFor("log-in") { activity.isFinishing }
        assertTrue(appManager.accessToken.orEmpty().isNotEmpty())
    }

    @Test
    fun aFacebookLogInIsLinkedOnceToAMobileAccountThenLogsInAlone() {
        open(PortalRoute.LOGIN)
        // An identity that is not yet linked leads to the migrate screen, which asks for a mobile
        // number.
        shows<LoginFragment>().binding.socialButton.tap()
        shows<RegisterMigrateFacebookFragment>().requireView().apply {
            findViewById<EditText>(R.id.countryCodeEditText).type("852")
            findViewById<EditText>(R.id.mobileEditText).type("91234567")
            findViewById<View>(R.id.nextButton).tap()
        }
        // 91234567 already has an account, so its password is asked for instead of a code.
        shows<RegisterPasswordFragment>().binding.apply {
            passwordField.type("Passw0rd")
            submitButton.tap()
        }
        waitFor("linked log-in") { activity.isFinishing }

        // A fresh activity in the same test: with the identity now linked, the social button logs
        // in without further screens.
        open(PortalRoute.LOGIN)
        shows<LoginFragment>().binding.socialButton.tap()
        waitFor("Facebook log-in") { activity.isFinishing }
        assertEquals(LoginMethod.FACEBOOK, appManager.lastLoggedInMethod)
    }

    @Test
    fun aNewcomerRegistersWithTheFacebookIdentityThenLogsInWithIt() {
        open(PortalRoute.REGISTER)
        shows<RegisterFragment>().requireView().findViewById<View>(R.id.facebookButton).tap()
        // No member has this identity yet: it goes with a new mobile number, verified by code.
        shows<RegisterMigrateFacebookFragment>().requireView().apply {
            findViewById<EditText>(R.id.countryCodeEditText).type("852")
            // 97654321 appears in no other test, so it is a new number and leads to the OTP
            // screen.
            findViewById<EditText>(R.id.mobileEditText).type("97654321")
            findViewById<View>(R.id.nextButton).tap()
        }
        val otp = shows<OTPRegisterFragment>().binding
        waitFor("code") { BackendServer.lastOtp("852", "97654321") != null }
        otp.otpField.setText(BackendServer.lastOtp("852", "97654321"))
        otp.verifyButton.tap()
        shows<RegisterFormFragment>().binding.apply {
            nameInput.type("Face")
            addressInput.type("Book")
            emailInput.type("face@example.com")
            passwordInput.type("Secret123")
            confirmPasswordInput.type("Secret123")
            agreeCheckBox.tap()
            submitButton.tap()
        }
        shows<RegisterSuccessFragment>().binding.actionButton.tap()

        // Clears the session before log-in is opened again, so the token checked below comes from
        // the social log-in.
        appManager.accessToken = ""
        open(PortalRoute.LOGIN)
        shows<LoginFragment>().binding.socialButton.tap()
        waitFor("Facebook log-in") { activity.isFinishing }
        assertTrue(appManager.accessToken.isNotEmpty())
        assertEquals(LoginMethod.FACEBOOK, appManager.lastLoggedInMethod)
    }

    @Test
    fun homesLogInAndRegisterButtonsOpenLogInAndRegistration() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent opens MainActivity as the launcher would.
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Descends through child fragment managers, taking the last child that is not a
        // HomeSectionFragment, until a fragment has no such child; that fragment's binding is then
        // checked for the home layout.
        fun Fragment.innermost(): Fragment = childFragmentManager.fragments.lastOrNull { it !is HomeSectionFragment }?.innermost() ?: this
        var home: FragmentHomeBinding? = null
        waitFor("home") { home = (main.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper)!!.innermost() as? BaseFragment<*>)?.binding as? FragmentHomeBinding; home != null }
        // A guest's home: each button starts this activity with its route.
        home!!.preLoginSection.loginButton.tap()
        // nextStartedActivity takes the intent the button started off the queue, so the next call
        // gets the intent for registration.
        controller = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        shows<LoginFragment>()
        home!!.preLoginSection.registerButton.tap()
        controller = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        shows<RegisterFragment>()
    }

    @Test
    fun aMemberWhoTurnedBiometricsOnLogsInWithAFinger() {
        // Enrolled before the first log-in, so the device reports biometrics from the start.
        DeviceBiometrics.enroll()
        open(PortalRoute.LOGIN)
        shows<LoginFragment>().binding.apply {
            emailField.type("852")
            phoneField.type("91234567")
            passwordField.type("Passw0rd")
            submitButton.tap()
        }
        // A password log-in comes first, so there is a session for the biometric switch to keep.
        waitFor("log-in") { activity.isFinishing }
        // The settings' switch: the finger unlocks the device key that keeps the member's data.
        open(PortalRoute.LOGIN)
        // The settings view model from Koin, built with this activity as its parameter.
        val settings = GlobalContext.get().get<SharedSettingsViewModel> { parametersOf(activity) }
        settings.subscribeBioAuth()
        idle()
        // Completes the prompt that subscribeBioAuth opened, returning that prompt's own crypto
        // object.
        DeviceBiometrics.touchSensor(activity)
        waitFor("biometrics on") { settings.registerBioAuthSuccess.value != null }

        // Clears the session so that only the biometric path can log the member in again.
        appManager.accessToken = ""
        open(PortalRoute.LOGIN)
        val bioAuthButton = shows<LoginFragment>().requireView().findViewById<View>(R.id.bio_auth_button)
        // The button shows because biometrics were turned on above.
        assertEquals(View.VISIBLE, bioAuthButton.visibility)
        // touch rather than tap, so the press goes through hit-testing to whatever is drawn at the
        // button's centre.
        bioAuthButton.touch()
        // Completes the prompt that the button opened.
        DeviceBiometrics.touchSensor(activity)
        waitFor("biometric log-in") { activity.isFinishing }
        assertTrue(appManager.accessToken.isNotEmpty())
        assertEquals(LoginMethod.BIOMETRIC, appManager.lastLoggedInMethod)

        // A device that no longer knows a finger: the stored data is dropped and the button hidden.
        DeviceBiometrics.enroll(false)
        open(PortalRoute.LOGIN)
        assertEquals(View.GONE, shows<LoginFragment>().requireView().findViewById<View>(R.id.bio_auth_button).visibility)
        assertEquals(null, appManager.biometricData)
    }
}
