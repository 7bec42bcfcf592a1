/*
 * Serves as the base for fragments that use a view binding and live inside a BaseActivity. It
 * inflates the binding by reflection and hands loading, locale, navigation, back presses and error
 * dialogs to the parent activity. It also logs a screen view on each resume. Call order matters:
 * onCreate caches parentActivity, so members that read it fail before then. onCreateView fills the
 * binding and onDestroyView clears it. onActivityCreated runs init once per instance unless the
 * state is restored, then runs setupUi and subscribeLiveData every time.
 */
package com.weldavik.app.view.base

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import com.tormera.api_utils.model.ApiError
import com.tormera.ui_utils.extension.localize
import com.weldavik.app.R
import com.weldavik.app.extension.navController
import com.weldavik.app.handler.base.IPermissionHandler
import com.weldavik.app.model.enums.firebase.LogType
import com.weldavik.app.service.base.IFirebaseService
import com.weldavik.app.viewModel.SharedAppViewModel
import java.lang.reflect.ParameterizedType
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

abstract class BaseFragment<V : ViewBinding> : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView.
     */
    private var _binding: V? = null
    /**
     * Stays on the instance across view recreation, such as coming back from the back stack, so
     * init is not run again.
     */
    var isSetupFinished: Boolean = false
    lateinit var parentActivity: BaseActivity<*>
    open val viewName: String = ""
    open val logType: LogType = LogType.NONE

    /**
     * Throws NullPointerException if read outside the view lifecycle, for example from a callback
     * that fires after onDestroyView.
     */
    val binding get() = _binding!!
    val permissionHandler: IPermissionHandler by inject(named("activity")) { parametersOf(this) }
    val appViewModel: SharedAppViewModel by sharedViewModel()
    val firebaseService: IFirebaseService by inject()

    private var isLoading: Boolean
        get() = parentActivity.isLoading()
        set(value) {
            parentActivity.setLoading(value)
        }
    var currentLocale: Locale
        get() = parentActivity.localeManager.language
        set(value) {
            parentActivity.localeManager.language = value
        }

    fun goBack() {
        parentActivity.onBackPressed()
    }

    open fun onFragmentBackPressed(): Boolean = false

    fun addFragment(fragment: Fragment) {
        parentActivity.addFragment(fragment)
    }

    fun finish() {
        requireActivity().finish()
    }

    fun ApiError.genericErrorDialog(force: Boolean = false) =
        parentActivity.genericErrorDialog(this, force)

    /**
     * A helper method to get both singular and plural strings.
     *
     * To have the string supports '%d' and '%s' placeholders, you can add for example add this:
     * <plurals name="fish">
     *     <item quantity="one">%1$s has caught one fish.</item>
     *     <item quantity="other">%1$s has caught %2$d fish.</item>
     * </plurals>
     * where '%1$s' stands for the username, and '%2$d' stands for the number of fish.
     * Pass the placeholder values in [args].
     */
    fun plurals(
        @PluralsRes pluralsId: Int,
        quantity: Int,
        vararg args: Any
    ): String = requireContext().localize(
        parentActivity.localeManager.language, pluralsId, quantity, *args
    )

    /**
     * Resolves the text with the locale manager's language, not the device locale.
     */
    fun string(@StringRes id: Int, vararg args: Any): String =
        requireContext().localize(parentActivity.localeManager.language, id, *args)

    open fun showLoading() {
        parentActivity.showLoading()
    }

    open fun hideLoading() {
        parentActivity.hideLoading()
    }

    /**
     * Goes through the open showLoading and hideLoading, so subclass overrides of those also apply
     * here.
     */
    open fun toggleLoading(toggle: Boolean) {
        if (toggle) showLoading()
        else hideLoading()
    }

    open fun refresh() {}

    open fun init() {}

    open fun subscribeLiveData() {}

    @SuppressLint("MissingSuperCall")
    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host activity is not a BaseActivity; until this line
        // runs, reading parentActivity throws because it is lateinit.
        parentActivity = activity as BaseActivity<*>
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // via reflection getting the type of the binding and inflating it
        var genericType = javaClass.genericSuperclass
        // Walks up through non-generic subclasses to the nearest parameterized superclass, whose
        // first type argument must be the binding class; for A : B and B : BaseFragment<XBinding>,
        // it stops at BaseFragment<XBinding>.
        while (genericType is Class<*>) {
            genericType = genericType.genericSuperclass
        }
        val type = genericType as ParameterizedType
        val vmClass = type.actualTypeArguments[0] as Class<*>
        // Generated binding classes have a static inflate(LayoutInflater, ViewGroup, boolean), so
        // the call is invoked with a null receiver.
        val inflateMethod = vmClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // Passes false for attach-to-parent because the fragment manager attaches the returned
        // view to the container itself.
        _binding = inflateMethod.invoke(
            null,
            layoutInflater,
            container,
            false
        ) as V

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun setupUi() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        when {
            // already init from old state
            savedInstanceState != null -> {}
            // already init in this session
            isSetupFinished -> {}
            // first init
            else -> {
                init()
                isSetupFinished = true
            }
        }
        // Runs on every view creation, after init if init runs at all.
        setupUi()
        subscribeLiveData()
    }

    fun navigate(directions: NavDirections) {
        navController().navigate(directions)
    }

    /**
     * Finds the NavController of the given container view in the parent activity, defaulting to
     * R.id.fragments.
     */
    fun navigate(
        @IdRes navigationId: Int,
        containerId: Int = R.id.fragments,
        bundle: Bundle? = null,
        withTransition: Boolean = true
    ) = parentActivity.findNavController(containerId).navigate(navigationId, bundle)

    override fun onResume() {
        super.onResume()
        // Logs again each time the fragment resumes; unless a subclass overrides them, it sends
        // LogType.NONE and an empty view name.
        firebaseService.logView(logType, viewName)
    }
}
