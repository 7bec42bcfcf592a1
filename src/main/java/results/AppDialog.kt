package results

import androidx.navigation.NavController
import com.weldavik.app.extension.navCallbackResult

/**
 * Hands a dialog's answer to the screen that opened it: the answer is kept under the request key
 * in the opener's back-stack entry, where the opener listens for it.
 */
object AppDialog {
    fun setDialogResult(navController: NavController, requestKey: String, result: Any?) =
        navController.navCallbackResult(requestKey, result)
}
