/*
 * Lists the member's redemptions and opens a tapped one in its detail screen, passing the reward
 * as navigation arguments.
 */
package com.weldavik.app.view.rewards.redemption

import android.view.View
import com.weldavik.app.databinding.ActivityRedemptionsBinding
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.base.navigateWithTransition
import app.nav.args.RedemptionRewardClickListener
import app.nav.args.RedemptionsToDetailArgs

class RedemptionsActivity : BaseActivity<ActivityRedemptionsBinding>(), RedemptionRewardClickListener {

    /**
     * The tapped views are forwarded as shared elements for the transition.
     */
    override fun onRedemptionClick(redemption: Reward, vararg views: View) {
        navigateWithTransition(RedemptionsToDetailArgs(redemption), *views)
    }
}
