package extensions

import androidx.core.os.bundleOf
import com.weldavik.app.model.enums.rewards.RewardStatus
import com.weldavik.app.view.rewards.redemption.RedemptionsListFragment

/** One gift-box tab: the list of the redemptions in that status. */
fun newRedemptionsListFragment(status: RewardStatus): RedemptionsListFragment =
    RedemptionsListFragment().apply { arguments = bundleOf("status" to status) }
