package app.view.base

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.screen.TrackingName
import com.weldavik.app.R
import com.weldavik.app.model.enums.firebase.LogType
import com.weldavik.app.service.base.IFirebaseService
import utils.DimenUtils
import com.tormera.app_utils.extension.openUrl
import com.tormera.api_utils.model.ApiError
import androidx.navigation.NavDirections
import org.koin.android.ext.android.get
import com.weldavik.app.view.base.BaseActivity
import java.lang.reflect.ParameterizedType
import java.util.Locale

/**
 * Base fragment that inflates the view binding given as its type argument.
 */
abstract class BaseFragment<V : androidx.viewbinding.ViewBinding> : Fragment() {

    private val activityViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        parentActivity.viewModel
    }

    /**
     * With NONE the first access must come from a single thread, and requireContext() throws if
     * the fragment is not attached.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        parentActivity.viewModel
    }

    open val screenName: String
        get() = fragmentTag

    open val screenType: TrackingName
        get() = screen

    /** The screen and the name that onResume logs, as the screens name them. */
    open val screen: TrackingName
        get() = TrackingName.NONE

    open val fragmentTag: String
        get() = ""

    /**
     * This is just helper delegation method that calls show loading dialog
     */
    open fun onVisible() {
        parentActivity.showLoadingDialog()
    }

    /**
     * Called from onActivityCreated, after loadData.
     */
    open fun onViewsReady() {

    }


    /**
     * Called from onActivityCreated, after onViewsReady.
     */
    open fun onAfterViewsReady() {
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var parentActivity: BaseActivity<*>

    /**
     * Whether the current screen is the queue screen
     */
    open val isQueueScreen: Boolean
        get() = javaClass.name == QUEUE_FRAGMENT
    val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<IFirebaseService>() }

    lateinit var binding: V

    /**
     * Keeps loadData to one run per instance even if onActivityCreated is called again.
     */
    var initialized = false


    /** The host activity, its app view model and the app's language, as the main shell names them. */
    fun baseActivity(): BaseActivity<*> = parentActivity

    fun viewModelNav() = viewModel

    fun currentLocale(): Locale = locale

    fun formatString(id: Int, vararg param: Any?): String {
        return DimenUtils.getString(requireContext(), locale, id, param)
    }

    fun getLocalizedString(id: Int, vararg param: Any?): String = formatString(id, *param)

    /** Opens the app's page in the app store: the link app/load gives, else the store's page of this package. */
    fun openPlayStore() {
        requireContext().openUrl(parentActivity.appManager.appData?.appDownloadLink
            ?: "https://play.google.com/store/apps/details?id=${requireContext().packageName}")
    }


    /**
     * Triggers the internal loadData() method
     */
    open fun onRefresh() {
        loadData()
    }


    val locale: Locale
        get() = parentActivity.localeManager.language

    /**
     * Called once, when the fragment is first created without saved state.
     */
    open fun loadData() {}

    /**
     * Showing goes through onVisible, so an override of onVisible changes what this does.
     */
    fun setVisible(visible: Boolean) {
        if (visible)
            onVisible()
        else
            hideLoading()
    }

    fun navigate(args: NavDirections) {
        NavHostFragment.findNavController(this).navigate(args)
    }

    fun finishActivity() {
        requireActivity().finish()
    }

    fun goBack() {
        parentActivity.onBackPressed()
    }

    open fun hideLoading() {
        parentActivity.hideLoadingDialog()
    }

    fun checkAccess(error: ApiError, showAlert: Boolean): Boolean {
        return parentActivity.handleError(error, showAlert)
    }


    /**
     * Final, so subclasses cannot react to configuration changes.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        // Configuration changes are ignored
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host activity is not a BaseActivity.
        parentActivity = activity as BaseActivity<*>
    }


    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Walks up the superclasses to the first parameterized one and takes its first type
        // argument as the binding class. The cast throws if that argument is not a concrete class.
        val type = (generateSequence<Class<*>>(javaClass) { it.superclass }
            .find { it.genericSuperclass is ParameterizedType }
            ?.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>

        // Inflate the binding through the static inflate method of the binding class
        binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflater, container, false) as V

        return binding.root
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Need to check this to avoid calling this method twice
        if (savedInstanceState == null && !initialized) {
            loadData()
            initialized = true
        }
        // Unlike loadData, these two run on every call, in this order.
        onViewsReady()
        onAfterViewsReady()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only on the first display.
        analytics.logView(LogType.valueOf(screenType.name), screenName)
    }

    companion object {
        /** The queue screen, named as a string: it is not in the build yet. */
        private const val QUEUE_FRAGMENT = "com.weldavik.app.view.general.queue.QueueFragment"

        fun canAccess(current: BaseFragment<*>, error: ApiError): Boolean {
            return current.parentActivity.handleError(error, false)
        }

        fun showMessage(stringId: Int, current: BaseFragment<*>) {
            Snackbar.make(current.parentActivity.findViewById(R.id.navFragmentWrapper), stringId, Snackbar.LENGTH_LONG).show()
        }
    }

}
