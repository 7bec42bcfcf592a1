package host

import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.model.enums.general.LPDeepLink

/**
 * The main activity as the screens inside it see it: a deep-link route with its data taken to its
 * destination, and the signed-in state that the routes check.
 */
interface MainActivityInterface {
    fun appBarRightConsumer(item: LPDeepLink?, itemData: String?)

    fun authRepositoryAccess(): IUserManager
}
