package com.weldavik.app.view.login

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.marcinmoskala.kotlinpreferences.PreferenceHolder
import com.marcinmoskala.kotlinpreferences.gson.GsonSerializer
import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.ApiResponseHandler
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.api.ApiClient
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.api.wechat.WeChatApiClient
import com.weldavik.app.api.wechat.WeChatApiInterface
import com.weldavik.app.application.AppLocaleManager
import com.weldavik.app.application.AppManager
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.application.signInModule
import com.weldavik.app.manager.UserManager
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.repository.app.AppRepository
import com.weldavik.app.repository.app.IAppRepository
import com.weldavik.app.service.base.IWeChatService
import com.weldavik.app.service.weChat.WeChatService
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.LoginMethod
import com.weldavik.app.model.enums.MemberStatus
import com.weldavik.app.model.enums.VerificationType
import com.weldavik.app.view.login.viewModel.ForgotPasswordViewModel
import com.weldavik.app.view.login.viewModel.LoginViewModel
import com.weldavik.app.view.login.viewModel.ResetPasswordViewModel
import com.weldavik.app.view.otp.viewModel.OTPViewModel
import com.weldavik.app.view.register.viewModel.RegisterFormViewModel
import com.weldavik.app.view.register.viewModel.RegisterMobileViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Sign-in and registration jobs, each through the screens' view models as the app's Koin module
 * (signInModule) builds them, against the backend stand-in. The app's own services are registered
 * as appModules registers them.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        BackendServer.reset()
        val app = RuntimeEnvironment.getApplication()
        PreferenceHolder.preferences = PreferenceManager.getDefaultSharedPreferences(app)
        PreferenceHolder.serializer = GsonSerializer(Gson())
        stopKoin() // the manifest's MainApplication started the app's own
        startKoin {
            modules(module {
                single<Application> { app }
                single<Context> { app }
                single<IAppManager> { AppManager() }
                single<IUserManager> { UserManager(get()) }
                single<ILocaleManager> { AppLocaleManager(get()) }
                single<IWeChatService> { WeChatService(get()) }
                single(named("SU5KRUNUX0VOQ1JZUFRJT05fS0VZ")) { app.getString(R.string.encryption_key) }
                single(named("SU5KRUNUX0VOQ1JZUFRJT05fSVY=")) { app.getString(R.string.encryption_iv) }
                single<IApiResponseHandler> { ApiResponseHandler() }
                single<IApiClient<ApiInterface>> { ApiClient(app, get(), get()).apply { init(app) } }
                single<IApiClient<WeChatApiInterface>>(named("api.wehcat")) { WeChatApiClient(get()) }
                factory<IAppRepository> { AppRepository(get(), get(), get()) }
            }, signInModule)
        }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = stopKoin()

    private inline fun <reified T : Any> viewModel(): T =
        GlobalContext.get().get(parameters = { parametersOf(activity) })

    private val appManager get() = GlobalContext.get().get<IAppManager>()

    /** Runs the main looper until the live data holds an event that has not been seen yet. */
    private fun <T> await(data: LiveData<Event<T>>): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.getContentIfNotHandled()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no event")
    }

    /** The next non-empty message the live data holds. */
    private fun awaitText(data: LiveData<Event<String>>): String {
        while (true) await(data).takeIf { it.isNotEmpty() }?.let { return it }
    }

    private fun login(countryCode: String, mobile: String, password: String): LoginViewModel =
        viewModel<LoginViewModel>().apply {
            this.countryCode.value = countryCode
            mobileNumber.value = mobile
            this.password.value = password
            login()
        }

    @Test
    fun logInWithMobileAndPasswordKeepsTheMemberAndMethod() {
        val model = login("852", "91234567", "Passw0rd")
        val result = await(model.loginSuccess)
        assertEquals(MemberStatus.ACTIVATED, result.memberStatus)
        assertTrue(result.accessToken!!.isNotEmpty())
        assertEquals("Demo", result.user?.firstName)
        assertEquals(LoginMethod.MOBILE, appManager.lastLoggedInMethod)
    }

    @Test
    fun aWrongPasswordIsRefusedUnderThePasswordFieldAndLocksTheAccountAtFive() {
        val model = login("852", "91234567", "Wrong0000")
        await(model.loginFail)
        assertEquals("The password is incorrect.", model.passwordError.value?.peekContent())
        assertEquals(LoginMethod.NONE, model.potentialLoginMethod)
        repeat(4) { await(login("852", "91234567", "Wrong0000").loginFail) }
        val locked = login("852", "91234567", "Passw0rd")
        await(locked.loginFail)
        assertNotNull(locked.accountDisabledError.value?.peekContent())
    }

    @Test
    fun registerVerifiesTheMobileByCodeThenTheFormMakesAnActiveMember() {
        val mobile = viewModel<RegisterMobileViewModel>()
        mobile.checkMemberStatus("852", "98765432")
        await(mobile.memberStatusNonRegistered)
        val memberNumber = mobile.memberNumber.value!!

        val otp = viewModel<OTPViewModel>().apply {
            this.memberNumber.value = memberNumber
            countryCode.value = "852"
            mobileNumber.value = "98765432"
        }
        otp.requestOtp()
        await(otp.requestOtpSuccess)
        otp.code.value = "000000".takeIf { it != BackendServer.lastOtp("852", "98765432") } ?: "111111"
        otp.verifyOtp()
        assertEquals("The code is incorrect.", awaitText(otp.codeError))
        otp.code.value = BackendServer.lastOtp("852", "98765432")
        otp.verifyOtp()
        await(otp.verifyOtpSuccess)

        val form = viewModel<RegisterFormViewModel>().apply {
            countryCode.value = "852"
            mobileNumber.value = "98765432"
            firstName.value = "New"
            lastName.value = "Member"
            email.value = "new@example.com"
            password.value = "Secret123"
            confirmPassword.value = "Secret123"
            tncAccepted.value = true
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, form.enableNext.value)
        form.registerPendingAccount()
        assertEquals(memberNumber, await(form.registerPendingAccountSuccess))

        assertEquals(MemberStatus.ACTIVATED, await(login("852", "98765432", "Secret123").loginSuccess).memberStatus)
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
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(form.enableNext.value!!)
        assertEquals("The passwords do not match", form.confirmPasswordError.value?.peekContent())
        form.confirmPassword.value = "Secret123"
        form.tncAccepted.value = false
        assertFalse(form.enableNext.value!!)
    }

    @Test
    fun aNumberAlreadyRegisteredIsToldToLogIn() {
        val mobile = viewModel<RegisterMobileViewModel>()
        mobile.checkMemberStatus("852", "91234567")
        await(mobile.memberStatusActivated)
        assertEquals("This mobile number is already registered. Log in instead.", awaitText(mobile.mobileNumberError))
    }

    @Test
    fun forgotPasswordVerifiesByCodeAndTheResetLogsIn() {
        val forgot = viewModel<ForgotPasswordViewModel>()
        forgot.checkMemberStatus("852", "91234567")
        await(forgot.memberStatusActivated)
        val otp = viewModel<OTPViewModel>().apply {
            verificationType.value = VerificationType.LOGIN
            memberNumber.value = forgot.memberNumber.value
            countryCode.value = "852"
            mobileNumber.value = "91234567"
        }
        otp.requestOtp()
        await(otp.requestOtpSuccess)
        otp.code.value = BackendServer.lastOtp("852", "91234567")
        otp.verifyOtp()
        val token = await(otp.verifyOtpSuccess).accessToken!!

        val reset = viewModel<ResetPasswordViewModel>().apply {
            memberNumber.value = forgot.memberNumber.value
            verifyToken.value = token
            countryCode.value = "852"
            mobileNumber.value = "91234567"
            password.value = "NewPass99"
            confirmPassword.value = "NewPass99"
        }
        reset.resetPassword()
        val result = await(reset.resetPasswordSuccess)
        assertEquals(result.accessToken, appManager.accessToken)
        await(login("852", "91234567", "NewPass99").loginSuccess)
    }

    @Test
    fun forgotPasswordForAnUnknownNumberShowsTheServersMessage() {
        val forgot = viewModel<ForgotPasswordViewModel>()
        forgot.checkMemberStatus("852", "98765432")
        assertEquals("No member has this mobile number.", awaitText(forgot.mobileNumberError))
    }

    @Test
    fun facebookLogInLinksToAMobileAccountOnceThenLogsInAlone() {
        val first = viewModel<RegisterMobileViewModel>()
        first.loginByFacebook()
        val notFound = await(first.facebookLoginFail)!!
        val facebookId = notFound.message!!
        assertEquals(facebookId, first.facebookId.value)

        val link = viewModel<LoginViewModel>().apply {
            this.facebookId.value = facebookId
            countryCode.value = "852"
            mobileNumber.value = "91234567"
            password.value = "Passw0rd"
            login()
        }
        await(link.loginSuccess)
        assertEquals(LoginMethod.FACEBOOK, appManager.lastLoggedInMethod)

        val again = viewModel<RegisterMobileViewModel>()
        again.loginByFacebook()
        assertEquals("91234567", await(again.loginSuccess).mobileNumber)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendServer.start(BackendServer.DEFAULT_PORT)

        @AfterClass
        @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }
}
