package rewardlist

import android.view.View
import com.weldavik.app.model.rewards.Reward

/** The host of the rewards lists: a tapped reward and the views to share with its detail. */
interface RewardClickListener {
    fun onRewardClick(reward: Reward, vararg views: View)
}
