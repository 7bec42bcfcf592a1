package app.nav.args

import android.view.View
import com.weldavik.app.model.rewards.Reward

/** The host of the redemption lists: a tapped redemption and the views to share with its detail. */
interface RedemptionRewardClickListener {
    fun onRedemptionClick(redemption: Reward, vararg views: View)
}
