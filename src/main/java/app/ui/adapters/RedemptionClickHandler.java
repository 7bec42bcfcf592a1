/*
 * Click consumer for a redemption row. For each Unit it receives, it forwards the reward, position
 * and row icon to the adapter's RedemptionsListFragment through onItemClick. The reward, position
 * and binding are fixed when the handler is built, so one handler serves one bound row.
 */
package app.ui.adapters;

import android.widget.ImageView;
import com.weldavik.app.databinding.ItemRedemptionBinding;
import com.weldavik.app.model.rewards.Reward;
import com.weldavik.app.view.rewards.redemption.RedemptionsListFragment;

public final class RedemptionClickHandler implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Both mode branches run identical code, so mode does not change the result.
     */
    public final int mode;
    public final RedemptionsAdapter adapter;
    public final Reward reward;
    /**
     * Position is captured at construction, not read from the holder at click time.
     */
    public final int position;
    public final ItemRedemptionBinding binding;

    public RedemptionClickHandler(RedemptionsAdapter redemptionsAdapter, Reward reward, int i, ItemRedemptionBinding itemRedemptionBinding, int i2) {
        this.mode = i2;
        this.adapter = redemptionsAdapter;
        this.reward = reward;
        this.position = i;
        this.binding = itemRedemptionBinding;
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
                RedemptionsListFragment rewardsListFragment = this.adapter.fragment;
                // With no fragment set, the click is dropped without error.
                if (rewardsListFragment != null) {
                    Reward reward = this.reward;
                    int i = this.position;
                    ImageView imageView = this.binding.iconImage;
                    // A null iconImage in the binding throws here instead of reaching onItemClick.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                    rewardsListFragment.onItemClick(reward, i, imageView);
                    return;
                }
                return;
            default:
                kotlin.Unit it2 = (kotlin.Unit) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                RedemptionsListFragment rewardsListFragment2 = this.adapter.fragment;
                if (rewardsListFragment2 != null) {
                    Reward reward2 = this.reward;
                    int i2 = this.position;
                    ImageView imageView2 = this.binding.iconImage;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "imageView");
                    rewardsListFragment2.onItemClick(reward2, i2, imageView2);
                    return;
                }
                return;
        }
    }
}
