package app.nav.args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.weldavik.app.model.rewards.Reward

/** RedemptionDetailActivity's launch argument: the redemption under "item", as RedemptionsToDetailArgs puts it. */
data class RedemptionDetailArgs(val reward: Reward) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RedemptionDetailArgs {
            bundle.classLoader = RedemptionDetailArgs::class.java.classLoader
            return RedemptionDetailArgs(bundle.getParcelable("item")!!)
        }
    }
}
