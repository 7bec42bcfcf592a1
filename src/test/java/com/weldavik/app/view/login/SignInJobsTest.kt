/*
 * Checks the sign-in, registration and forgot-password rules through view models resolved from
 * Koin's GlobalContext. Each view model gets a bare AppCompatActivity as its parameter, while the
 * StandInBackend rule answers their requests. Results arrive as LiveData holding Event values:
 * await runs the main looper until an unhandled event appears, and awaitText also skips empty
 * messages. Field values are set on each view model's LiveData before the action is called, as the
 * screens would set them.
 */
package com.weldavik.app.view.login

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.LoginMethod
import com.weldavik.app.view.login.viewModel.ForgotPasswordViewModel
import com.weldavik.app.view.login.viewModel.LoginViewModel
import com.weldavik.app.view.register.viewModel.RegisterFormViewModel
import com.weldavik.app.view.register.viewModel.RegisterMobileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/**
 * The rules of the sign-in and registration jobs (the screens' own tests are RegisterActivityTest),
 * through the screens' view models as the app's Koin modules build them, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    /**
     * Recreated in setUp before each test, since every view model is built with it.
     */
    private lateinit var activity: AppCompatActivity

    @get:Rule
    val backend = StandInBackend(inEnglish = false)

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Asks the global Koin container for T, passing the activity as the definition's parameter.
     */
    private inline fun <reified T : Any> viewModel(): T =
        GlobalContext.get().get(parameters = { parametersOf(activity) })

    /** Runs the main looper until the live data holds an event that has not been seen yet. */
    private fun <T> await(data: LiveData<Event<T>>): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // getContentIfNotHandled yields the content only once, so an event already consumed is
            // passed over and the loop waits for a new one.
            data.value?.getContentIfNotHandled()?.let { return it }
            Thread.sleep(10)
        }
        // Ten seconds without a fresh event fails the test.
        throw AssertionError("no event")
    }

    /** The next non-empty message the live data holds. */
    private fun awaitText(data: LiveData<Event<String>>): String {
        // Each await consumes one event, and empty messages are dropped. The loop ends only
        // through a non-empty message or await's own timeout.
        while (true) await(data).takeIf { it.isNotEmpty() }?.let { return it }
    }

    private fun login(countryCode: String, mobile: String, password: String): LoginViewModel =
        viewModel<LoginViewModel>().apply {
            // this. is needed where the function's parameter names shadow the view model's fields.
            this.countryCode.value = countryCode
            mobileNumber.value = mobile
            this.password.value = password
            login()
        }

    @Test
    fun aWrongPasswordIsRefusedUnderThePasswordFieldAndLocksTheAccountAtFive() {
        val model = login("852", "91234567", "Wrong0000")
        await(model.loginFail)
        assertEquals("The password is incorrect.", model.passwordError.value?.peekContent())
        // A failed login leaves potentialLoginMethod at NONE.
        assertEquals(LoginMethod.NONE, model.potentialLoginMethod)
        // Five wrong passwords in all: one above and four here. The sixth attempt, with the right
        // password, is then refused with the account-disabled error.
        repeat(4) { await(login("852", "91234567", "Wrong0000").loginFail) }
        val locked = login("852", "91234567", "Passw0rd")
        await(locked.loginFail)
        assertNotNull(locked.accountDisabledError.value?.peekContent())
    }

    @Test
    fun theRegisterFormNeedsTheTermsAndMatchingPasswords() {
        val form = viewModel<RegisterFormViewModel>().apply {
            firstName.value = "New"
            lastName.value = "Member"
            email.value = "new@example.com"
            password.value = "Secret123"
            confirmPassword.value = "Secret124"
            tncAccepted.value = true
        }
        // Idling the looper lets the form's derived values recompute from the fields set above.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(form.enableNext.value!!)
        assertEquals("The passwords do not match", form.confirmPasswordError.value?.peekContent())
        form.confirmPassword.value = "Secret123"
        form.tncAccepted.value = false
        // No idle runs before this check, so enableNext must update as soon as the values are set:
        // the passwords now match, but the terms are cleared.
        assertFalse(form.enableNext.value!!)
    }

    @Test
    fun aNumberAlreadyRegisteredIsToldToLogIn() {
        val mobile = viewModel<RegisterMobileViewModel>()
        mobile.checkMemberStatus("852", "91234567")
        // For a registered number, the check first emits memberStatusActivated, then the error
        // text telling the member to log in.
        await(mobile.memberStatusActivated)
        assertEquals("This mobile number is already registered. Log in instead.", awaitText(mobile.mobileNumberError))
    }

    @Test
    fun forgotPasswordForAnUnknownNumberShowsTheServersMessage() {
        val forgot = viewModel<ForgotPasswordViewModel>()
        // No status event is awaited here; the server's message arrives on mobileNumberError
        // alone.
        forgot.checkMemberStatus("852", "98765432")
        assertEquals("No member has this mobile number.", awaitText(forgot.mobileNumberError))
    }
}
