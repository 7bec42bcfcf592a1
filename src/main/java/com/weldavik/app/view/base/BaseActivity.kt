package com.weldavik.app.view.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiResponseType
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.NavigationGraphAppDirections
import com.weldavik.app.R
import com.weldavik.app.application.AppPreferences
import com.weldavik.app.application.base.IAppConstProvider
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.extension.Event
import com.weldavik.app.extension.promptDialog
import com.weldavik.app.manager.base.IDialogManager
import com.weldavik.app.model.enums.general.LPAppMode
import com.weldavik.app.service.base.IAppSessionService
import com.weldavik.app.view.MainActivity
import com.weldavik.app.viewModel.SharedAppViewModel
import android.widget.Toast
import kotlin.time.Duration
import java.lang.reflect.ParameterizedType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Base of every activity: inflates the binding given as the type argument, applies the app's
 * language, and routes the app mode that app/load answers (normal, force update, maintenance,
 * service down, queue) to the app graph's destinations.
 */
abstract class BaseActivity<V : ViewBinding> : AppCompatActivity() {

    lateinit var binding: V

    val viewModel: SharedAppViewModel by viewModel()
    val localeManager: ILocaleManager by inject()
    val appManager: IAppManager by inject()
    val appConstants: IAppConstProvider by inject()
    private val dialogManager: IDialogManager by inject()
    private val appSessionService: IAppSessionService by inject()

    /** The app's session settings (app mode, member number, QR-code prompt) as the QR-code screens name them. */
    val userSession: IAppManager get() = appManager

    private var loading = false

    /**
     * Called from onCreate once the binding is the content view.
     */
    open fun setupViews() {}

    /**
     * Called from onCreate after setupViews. Subclasses that override it call super to keep the
     * app-mode routing.
     */
    open fun observeViewModel() {
        viewModel.appMode.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // While the external service is down the app runs on, after reloading its data.
                if (it == LPAppMode.CLIX_SERVICE_DOWN) viewModel.reloadData()
                handleAppMode(it)
            }
        }
        viewModel.isLoading.observe(this) { event ->
            event.getContentIfNotHandled()?.let { setLoading(it) }
        }
        observeAppPrompts()
        viewModel.appSessionTrigger.observe(this) { event ->
            event.getContentIfNotHandled()?.let { startAppSession(it) }
        }
        // A language chosen (MainActivity.setLanguage) ends the first run: the app restarts into it.
        viewModel.languageState.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                appManager.isAppFirstLoad = false
                startActivityClearTask(this, MainActivity::class.java)
            }
        }
        observeForceLogout()
    }

    /**
     * The app-wide prompts in the activity's own graph: the forced logout (logged in on another
     * device, session expired), the restart, no internet connection and the generic error. The
     * forced logout and the restart start the app again once confirmed; no internet, confirmed, loads
     * the app again when its load found no network.
     */
    private fun observeAppPrompts() {
        viewModel.multipleDeviceLoggedInTrigger.observe(this) { event ->
            event.getContentIfNotHandled()?.let { forceLogout() }
        }
        viewModel.sessionExpiredTrigger.observe(this) { event ->
            when (event.getContentIfNotHandled()) {
                true -> forceLogout()
                false -> prompt(appConstants.EVENT_KEY_RESET_SESSION, R.string.prompt_restart_title, R.string.prompt_restart_message, ::restartApp)
                null -> Unit
            }
        }
        viewModel.internetDisconnectionTrigger.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                prompt("${appConstants.REQUEST_KEY_PROMPT_DIALOG}.no.internet.connection", R.string.prompt_no_internet_title, R.string.prompt_no_internet_message) { if (viewModel.appLoadOffline) viewModel.appLoad() }
            }
        }
        viewModel.genericErrorTrigger.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                prompt(appConstants.EVENT_KEY_GENERIC_ERROR, R.string.prompt_error_title, R.string.prompt_generic_error_message)
            }
        }
    }

    private fun forceLogout() {
        if (viewModel.isUserLoggedIn.value == true) viewModel.logout()
        prompt(appConstants.EVENT_KEY_FORCE_LOGOUT, R.string.prompt_error_title, R.string.prompt_force_logout_message, ::restartApp)
    }

    /**
     * Opens the prompt dialog in the graph of the activity's navigation host, when that graph holds
     * it; onConfirm runs when its button is pressed.
     */
    private fun prompt(requestKey: String, @StringRes title: Int, @StringRes message: Int, onConfirm: (() -> Unit)? = null) {
        val navController = (supportFragmentManager.primaryNavigationFragment as? NavHostFragment)?.navController ?: return
        if (navController.graph.findNode(R.id.navigation_dialog_prompt) == null) return
        onConfirm?.let { confirm ->
            // A confirm of an earlier prompt under this key is dropped, or it would answer this one at once.
            navController.currentBackStackEntry?.savedStateHandle?.run { remove<Any?>(requestKey); getLiveData<Any?>(requestKey) }?.observe(this) { confirm() }
        }
        navController.promptDialog(requestKey, getLocalizedString(title), getLocalizedString(message), getLocalizedString(R.string.prompt_ok), isCancelable = false)
    }

    /** Starts the app again: MainActivity as the only activity of a new task. */
    private fun restartApp() = startActivityClearTask(this, MainActivity::class.java)

    /**
     * The timed session that app/load or the queue sets: each alert shows the minutes left (the
     * seconds in the last minute), and the end prompts the reset, which starts the app again (it
     * queues anew while the queue is on).
     */
    open fun startAppSession(duration: Duration) {
        appSessionService.startSession(duration, object : IAppSessionService.StateChangedListener {
            override fun onNotified(timeLeft: Duration) {
                Toast.makeText(this@BaseActivity, if (timeLeft.inWholeMinutes > 0) getLocalizedString(R.string.lbl_session_time_left, timeLeft.inWholeMinutes)
                    else getLocalizedString(R.string.lbl_session_seconds_left, maxOf(timeLeft.inWholeSeconds, 1L)), Toast.LENGTH_LONG).show()
            }

            override fun onEnded() = viewModel.sessionExpiredTrigger.postValue(Event(false))
        })
    }

    open fun observeForceLogout() {}

    open fun isBadgeScreen(): Boolean = false

    /**
     * Force update and maintenance open the QR-code screens and the queue opens the waiting room.
     * In normal mode the first run picks the language first; otherwise, and while only the
     * external service is down, the main page opens, unless it is shown already (the end of a
     * timed session loads the app again).
     */
    open fun handleAppMode(mode: LPAppMode) {
        appManager.appMode = mode
        val navController = findNavController(R.id.navFragmentWrapper)
        when (mode) {
            LPAppMode.FORCE_UPDATE, LPAppMode.SERVER_DOWN ->
                navController.navigate(NavigationGraphAppDirections.actionToQrCode())

            LPAppMode.QUEUING -> navController.navigate(NavigationGraphAppDirections.actionToQueue())

            LPAppMode.NORMAL, LPAppMode.CLIX_SERVICE_DOWN ->
                if (appManager.isAppFirstLoad) {
                    navController.navigate(NavigationGraphAppDirections.actionToLanguage())
                } else if (navController.currentDestination?.id != R.id.mainFragment) {
                    navController.navigate(NavigationGraphAppDirections.actionToMainPage())
                }
        }
    }

    /**
     * Errors that concern the whole app are passed to the app view model's triggers and return
     * false: the screen has no access. Any other error returns true, after the generic error when
     * showAlert is set.
     */
    fun handleError(error: ApiError, showAlert: Boolean): Boolean {
        when (ApiResponseType.fromCode(error.statusCode ?: -1)) {
            ApiResponseType.MULTIPLE_DEVICE_LOGIN -> viewModel.multipleDeviceLoggedInTrigger.postValue(Event(Unit))
            ApiResponseType.TOKEN_MISSING, ApiResponseType.TOKEN_INVALID, ApiResponseType.TOKEN_BLACKLIST ->
                viewModel.sessionExpiredTrigger.postValue(Event(true))
            ApiResponseType.INTERNET_DISCONNECTION -> viewModel.internetDisconnectionTrigger.postValue(Event(Unit))
            ApiResponseType.SERVER_MAINTENANCE -> viewModel.appMode.postValue(Event(LPAppMode.SERVER_DOWN))
            ApiResponseType.FORCE_UPDATE -> viewModel.appMode.postValue(Event(LPAppMode.FORCE_UPDATE))
            else -> {
                if (showAlert) viewModel.genericErrorTrigger.postValue(Event(Unit))
                return true
            }
        }
        return false
    }

    fun genericErrorDialog(error: ApiError, force: Boolean) {
        if (handleError(error, false) || force) viewModel.genericErrorTrigger.postValue(Event(Unit))
    }

    fun getLocalizedString(@StringRes id: Int, vararg args: Any): String = localeManager.string(id, *args)

    fun preferencesStore(): AppPreferences = AppPreferences

    fun dialogManager(): IDialogManager = dialogManager

    fun isLoading(): Boolean = loading

    /** The window's width class (Material's breakpoints at 600 and 840 dp), for the number of grid columns. */
    val windowSizeClass: app.view.base.WindowSize
        get() = resources.configuration.screenWidthDp.let { if (it < 600) app.view.base.WindowSize.COMPACT else if (it < 840) app.view.base.WindowSize.MEDIUM else app.view.base.WindowSize.EXPANDED }

    /** Opens the system share sheet with the given text (a link to share). */
    fun requestShareAction(text: String) =
        startActivity(android.content.Intent.createChooser(android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text), null))

    fun setLoading(value: Boolean) {
        if (value) showLoadingDialog() else hideLoadingDialog()
    }

    fun showLoading() = showLoadingDialog()

    fun hideLoading() = hideLoadingDialog()

    open fun showLoadingDialog() {
        if (loading) return
        loading = true
        with(dialogManager) { supportFragmentManager.showLoading() }
    }

    open fun hideLoadingDialog() {
        if (!loading) return
        loading = false
        with(dialogManager) { supportFragmentManager.hideLoading() }
    }

    /** Follows [directions] in this activity's navigation host (also while the activity is being created). */
    fun navigateWithDirections(directions: androidx.navigation.NavDirections) =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.navigate(directions)

    /** Navigates this activity's navigation host to [id], a destination or an action, with [args]. */
    fun navigateWithId(id: Int, args: Bundle? = null, navOptions: androidx.navigation.NavOptions? = null) =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.navigate(id, args, navOptions)

    fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.createConfigurationContext(localeManager.applyLanguage()))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first parameterized superclass names the binding; its static inflate builds it.
        val type = (generateSequence<Class<*>>(javaClass) { it.superclass }
            .first { it.genericSuperclass is ParameterizedType }
            .genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        binding = type.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as V
        setContentView(binding.root)
        setupViews()
        observeViewModel()
    }

    companion object {
        /**
         * Starts the activity as the only one in a new task.
         */
        @JvmStatic
        fun startActivityClearTask(activity: Activity, target: Class<*>) {
            activity.startActivity(
                Intent(activity, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            activity.finish()
        }
    }
}
