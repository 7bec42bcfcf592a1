package util

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

/**
 * A result that a destination opened from the current one hands back under [key] (through the
 * current back-stack entry's SavedStateHandle). With [remove], the value is cleared once delivered.
 */
fun NavController.navigationResult(key: String, owner: LifecycleOwner, remove: Boolean) =
    NavigationResult(this, key, owner, remove)

class NavigationResult(
    private val navController: NavController,
    private val key: String,
    private val owner: LifecycleOwner,
    private val remove: Boolean
) {
    fun observe(onResult: (Any?) -> Unit) {
        val handle = navController.currentBackStackEntry?.savedStateHandle ?: return
        handle.getLiveData<Any?>(key).observe(owner) { value ->
            onResult(value)
            if (remove) handle.remove<Any?>(key)
        }
    }
}
