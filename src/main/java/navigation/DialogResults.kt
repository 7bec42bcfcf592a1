package navigation

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.weldavik.app.extension.promptDialog
import io.reactivex.rxjava3.core.Observable

/**
 * Each result that a dialog opened from the current destination hands back under [requestKey]
 * (PromptDialog writes it to this entry's SavedStateHandle); a result without a value comes as Unit.
 * With [requireBackStackEntry], a missing current entry is an error instead of no results.
 */
fun NavController.setResultListener(requestKey: String, lifecycleOwner: LifecycleOwner, requireBackStackEntry: Boolean): Observable<Any> =
    Observable.create { emitter ->
        val entry = if (requireBackStackEntry) checkNotNull(currentBackStackEntry) else currentBackStackEntry
        val handle = entry?.savedStateHandle ?: return@create
        handle.getLiveData<Any?>(requestKey).observe(lifecycleOwner) { emitter.onNext(it ?: Unit) }
    }

/** The app's prompt dialog: its OK button hands a result back under [resultKey]. */
fun NavController.showAlertDialog(resultKey: String, title: String, body: String, okText: String, icon: Int = -1, cancelable: Boolean = true) =
    promptDialog(resultKey, title, body, okText, badgeRes = icon, isCancelable = cancelable)
