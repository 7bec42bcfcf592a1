/*
 * Click consumer for a reward row. For each Unit it receives, it forwards the reward, position and
 * row image to the adapter's BaseRewardsListFragment through onRewardClicked. The reward, position
 * and binding are fixed when the handler is built, so one handler serves one bound row.
 */
package app.ui.adapters;

import android.widget.ImageView;
import com.weldavik.app.databinding.ItemRewardBinding;
import com.weldavik.app.model.rewards.Reward;
import com.weldavik.app.view.rewards.reward.base.BaseRewardsListFragment;

public final class RewardClickHandler implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Both mode branches run identical code, so mode does not change the result.
     */
    public final int mode;
    public final RewardsListAdapter adapter;
    public final Reward reward;
    /**
     * Position is captured at construction, not read from the holder at click time.
     */
    public final int position;
    public final ItemRewardBinding binding;

    public RewardClickHandler(RewardsListAdapter rewardsListAdapter, Reward reward, int i, ItemRewardBinding itemRewardBinding, int i2) {
        this.mode = i2;
        this.adapter = rewardsListAdapter;
        this.reward = reward;
        this.position = i;
        this.binding = itemRewardBinding;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                kotlin.Unit it = (kotlin.Unit) value;
                // A null value throws here before the fragment is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The fragment is read from the adapter on each click, so it reflects its current
                // value at that moment.
                BaseRewardsListFragment baseRewardsListFragment = this.adapter.fragment;
                // With no fragment set, the click is dropped without error.
                if (baseRewardsListFragment != null) {
                    Reward reward = this.reward;
                    int i = this.position;
                    ImageView imageView = this.binding.imageView;
                    // A null imageView in the binding throws here instead of reaching
                    // onRewardClicked.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                    baseRewardsListFragment.onRewardClicked(reward, i, imageView);
                    return;
                }
                return;
            default:
                kotlin.Unit it2 = (kotlin.Unit) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                BaseRewardsListFragment baseRewardsListFragment2 = this.adapter.fragment;
                if (baseRewardsListFragment2 != null) {
                    Reward reward2 = this.reward;
                    int i2 = this.position;
                    ImageView imageView2 = this.binding.imageView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "imageView");
                    baseRewardsListFragment2.onRewardClicked(reward2, i2, imageView2);
                    return;
                }
                return;
        }
    }
}
