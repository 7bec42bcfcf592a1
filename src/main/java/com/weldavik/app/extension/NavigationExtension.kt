/*
 * Wraps Navigation component calls so screens open destinations by id, with arguments packed into
 * a Bundle under fixed keys that the destinations must read by the same names. Results come back
 * through SavedStateHandle: a destination calls navCallbackResult to store a value on the previous
 * back stack entry, and the caller, subscribed with navCallback under the same request key,
 * receives it as an Observable emission. fieldsError spreads per-field API error messages into
 * LiveData holders.
 */
package com.weldavik.app.extension

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.tormera.api_utils.model.ApiError
import com.tormera.ui_utils.extension.toPx
import com.weldavik.app.R
import com.weldavik.app.model.enums.error.InputFieldKey
import com.weldavik.app.model.view.SelectionItem
import io.reactivex.rxjava3.core.Observable
import java.util.Date
import java.util.HashMap
import java.util.Locale
import androidx.lifecycle.MutableLiveData

fun Fragment.navController(): NavController = findNavController()

fun AppCompatActivity.navController(containerId: Int = R.id.fragments) =
    try {
        // findNavController throws IllegalStateException when the container view has no controller
        // set on it yet, so the fallback asks the fragment manager; that cast requires the
        // container to hold a NavHostFragment.
        findNavController(containerId)
    } catch (exception: IllegalStateException) {
        (supportFragmentManager.findFragmentById(containerId) as NavHostFragment).navController
    }

// General Destinations
fun NavController.bottomCalendar(
    requestKey: String,
    minDate: Date,
    maxDate: Date,
    selectedDate: Date = Date()
) = navigate(
    R.id.navigation_bottom_calendar,
    bundleOf(
        "requestKey" to requestKey,
        "minDate" to minDate.time,
        "maxDate" to maxDate.time,
        "selectedDate" to selectedDate.time
    )
)

fun NavController.bottomPicker(
    requestKey: String,
    items: Array<SelectionItem>,
    allowMultipleSelection: Boolean = false,
    itemHeight: Int = 60.toPx(),
) = navigate(
    R.id.navigation_bottom_picker,
    bundleOf(
        "requestKey" to requestKey,
        "pickerItemHeight" to itemHeight,
        "items" to items,
        "allowMultipleSelection" to allowMultipleSelection
    )
)

/**
 * Single-top launch stops a second navigate to this dialog from stacking a duplicate while it is
 * already on top.
 */
fun NavController.promptDialog(
    requestKey: String,
    title: String,
    message: String,
    positiveButton: String,
    negativeButton: String? = null,
    @DrawableRes badgeRes: Int = -1,
    isCancelable: Boolean = true,
) = navigate(
    R.id.navigation_dialog_prompt,
    bundleOf(
        "requestKey" to requestKey,
        "title" to title,
        "message" to message,
        "positiveButton" to positiveButton,
        "negativeButton" to negativeButton,
        "badge" to badgeRes,
        "isCancelable" to isCancelable
    ),
    NavOptions.Builder().setLaunchSingleTop(true).build()
)

/**
 * Returns true when at least one key from the error matches the map; each matched LiveData gets an
 * Event with the field's message for the locale, or an empty string, posted so the call works off
 * the main thread.
 */
fun ApiError.fieldsError(
    locale: Locale,
    map: HashMap<InputFieldKey, MutableLiveData<Event<String>>>
) = InputFieldKey.fromStrings(getKeys())
    .intersect(map.keys).intersect(map.keys).map { key ->
        map[key]?.let {
            it.postValue(Event(fieldMessage(key.value, locale) ?: ""))
        }
    }.isNotEmpty()

fun NavController.htmlText(
    headline: String,
    body: String,
) = navigate(
    R.id.navigation_graph_html,
    bundleOf(
        "headline" to headline,
        "body" to body
    ),
    NavOptions.Builder()
        .setEnterAnim(R.anim.animate_slide_in)
        .setExitAnim(R.anim.animate_wait)
        .setPopEnterAnim(R.anim.animate_wait)
        .setPopExitAnim(R.anim.animate_slide_out)
        .build()
)

fun NavController.webView(
    initialLink: String,
    fullPage: Boolean = false
) {
    if (initialLink.isNotEmpty()) {
        if (!fullPage) {
            navigate(
                R.id.navigation_web_view,
                bundleOf(
                    "initialLink" to initialLink
                )
            )
        }
    }
}

// Navigation Args
fun <T : Any> NavController.navCallback(
    requestKey: String,
    lifecycleOwner: LifecycleOwner,
    returnOnce: Boolean = false
): Observable<T> = Observable.create { emitter ->
    val handle = currentBackStackEntry?.savedStateHandle
    // A null current entry leaves the Observable silent; a value already stored under the key is
    // delivered as soon as observation starts.
    handle?.getLiveData<T>(requestKey)?.observe(lifecycleOwner) {
        emitter.onNext(it)
        if (returnOnce) {
            handle.remove<T>(requestKey)
        }
    }
}

fun <T> NavController.navCallbackResult(
    requestKey: String,
    result: T
) {
    // Writes onto the entry below the current one, where that screen's navCallback observes, so
    // call it before popping back.
    previousBackStackEntry?.savedStateHandle?.set(requestKey, result)
}
