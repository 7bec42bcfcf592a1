/*
 * Helpers for the Navigation component: they open dialog destinations with argument bundles, pass
 * results between back stack entries, find a NavController from an activity or fragment, copy API
 * field errors into LiveData, and keep a counter in SharedPreferences. A requestKey given to a
 * dialog is the same kind of key that setResultListener listens on and that setBackStackResult
 * writes under.
 */
package app.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import api.ApiError
import navigation.setResultListener as resultsUnder
import app.lifecycle.observer.SingleUseValue
import app.model.auth.ProfileField
import com.tormera.ui_utils.extension.dpToPx
import com.weldavik.app.R
import com.weldavik.app.model.view.SelectionItem
import java.util.Locale

// Reads the stored counter for the key, increments it and stores it back; failures count as 0
@Synchronized
internal fun nextSequence(context: Context, key: String): Long {
    // @Synchronized locks on this file's class, so callers in the same process never read the same
    // stored value; for example, a stored "41" returns 42 and writes "42" back.
    val last = runCatching {
        val raw = context.getSharedPreferences("app.storage", Context.MODE_PRIVATE).getString(key, null)

        return@runCatching if (raw?.isNotEmpty() == true) {
            raw.toLong()
        } else {
            0L
        }
    }.getOrDefault(0L)

    val next = last + 1

    runCatching {
        // commit writes synchronously, but its result and any exception are dropped, so next is
        // returned even if it was not saved.
        context.getSharedPreferences("app.storage", Context.MODE_PRIVATE).edit().putString(key, "$next").commit()
    }

    return next
}

internal fun NavController.showSelectionPicker(requestKey: String, items: Array<SelectionItem>) {
    navigate(
        R.id.selectionPickerDialog, bundleOf(
            Pair("requestKey", requestKey),
            Pair("pickerItemHeight", 60.dpToPx),
            Pair("items", items),
            Pair("allowMultipleSelection", false)
        )
    )
}

fun ApiError.applyLocalizedValues(
    locale: Locale, sources: HashMap<ProfileField, MutableLiveData<SingleUseValue>>
): Boolean {
    // Each field key maps to a ProfileField, and unknown keys become NONE; only fields present in
    // sources get a value, and a missing message becomes "". For example, keys ["email", "x"] with
    // only EMAIL in sources sets only EMAIL and returns true.
    val keys = getFieldKeys().map { key ->
        ProfileField.values().find { it.value == key } ?: ProfileField.NONE
    }.intersect(sources.keys).intersect(sources.keys).onEach { mKey ->
        sources[mKey]?.setValue(SingleUseValue(getFieldMessage(mKey.value, locale) ?: ""))
    }

    // Returns true when at least one error field matched a LiveData in sources.
    return keys.isNotEmpty()
}

internal fun NavController.showMessageDialog(headline: String, body: String?) {
    val options = navOptions {
        anim {
            enter = R.attr.activityName
            exit = R.attr.finishPrimaryWithSecondary
            popEnter = R.attr.finishPrimaryWithSecondary
            popExit = R.attr.primaryActivityName
        }
    }
    navigate(
        R.id.messageDialog,
        bundleOf(Pair("headline", headline), Pair("body", body)), options
    )
}

//region navigation result interface
fun NavController.setResultListener(
    requestKey: String, lifecycleOwner: LifecycleOwner, sticky: Boolean
): () -> Unit {
    // The binder is created now, but subscribe runs only when the returned lambda is called, so
    // the caller decides when listening starts.
    val listenerBinder = resultsUnder(requestKey, lifecycleOwner, sticky)
    return {
        listenerBinder.subscribe()
    }
}

fun NavController.setBackStackResult(requestKey: String, value: Any?) {
    // skip the current entry and deliver to the nearest previous entry that is not a graph
    currentBackStack.value.asReversed().asSequence().drop(1).find { it.destination !is NavGraph }
        ?.also { entry ->
            entry.savedStateHandle[requestKey] = value
        }
}
//endregion

fun AppCompatActivity.findActivityNavController(id: Int) = try {
    // findNavController(id) throws IllegalStateException when the view has no controller yet, so
    // the fallback takes it from the NavHostFragment at that id.
    findNavController(id)
} catch (t: IllegalStateException) {
    (supportFragmentManager.findFragmentById(id) as NavHostFragment).navController
}

val Fragment.findFragmentNavController: NavController
    get() = findNavController()

/**
 * dialog
 */
fun NavController.showAlertDialog(
    requestKey: String,
    title: String?,
    message: String?,
    positiveButton: String?,
    negativeButton: String? = null,
    badge: Int = -1,
    isCancelable: Boolean = true
) {
    navigate(
        R.id.alertDialog,
        bundleOf(
            Pair("requestKey", requestKey),
            Pair("title", title),
            Pair("message", message),
            Pair("positiveButton", positiveButton),
            Pair("negativeButton", negativeButton),
            Pair("badge", badge),
            Pair("isCancelable", isCancelable)
        ),
        navOptions {
            // launchSingleTop keeps a second alert dialog from being stacked on top of one that is
            // already showing.
            launchSingleTop = true
        },
        null
    )
}

internal fun NavController.navigateToInitialLink(initialLink: String) {
    // An empty link leaves navigation unchanged.
    if (initialLink.isNotEmpty()) {
        navigate(R.id.navigationIntentResolver, bundleOf(
            Pair("initialLink", initialLink)
        ))
    }
}
