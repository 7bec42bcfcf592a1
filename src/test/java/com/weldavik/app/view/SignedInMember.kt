package com.weldavik.app.view

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import com.weldavik.app.view.login.LoginFragment
import com.weldavik.app.view.register.RegisterActivity
import com.tormera.api_utils.IApiClient
import com.tormera.ui_utils.manager.ILocaleManager
import java.util.Locale
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.login.LoginParams
import com.weldavik.app.repository.app.IAppRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in's member, signed in as the first run and the sign-in screens leave the app:
 * English chosen, the token kept, the user loaded.
 */
object SignedInMember {
    const val MOBILE = "91234567"

    fun signIn() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<ILocaleManager>().language = Locale.ENGLISH
        val client = koin.get<IApiClient<ApiInterface>>()
        val login = client.service.login(LoginParams(countryCode = "852", mobile = MOBILE, password = "Passw0rd"))
        client.setToken(login.body()!!.data!!.accessToken)
        koin.get<IUserManager>().user = koin.get<IAppRepository>().getUser().data
    }

    /** On the log-in screen that [register] opens with, types the member's number and password and submits them. */
    fun logInOn(register: RegisterActivity) {
        fun Fragment.innermost(): Fragment = childFragmentManager.fragments.lastOrNull()?.innermost() ?: this
        val host = register.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment
        waitFor { host.innermost() is LoginFragment }
        (host.innermost() as LoginFragment).binding.apply {
            emailField.binding.inputField.setText("852")
            phoneField.binding.inputField.setText(MOBILE)
            passwordField.binding.inputField.setText("Passw0rd")
            submitButton.performClick()
        }
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
