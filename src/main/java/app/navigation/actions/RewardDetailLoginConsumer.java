/*
 * Handles two Unit events from a RewardDetailFragment as an RxJava Consumer, with the branch fixed
 * by the variant given at construction. Variant 0 calls the fragment's goBack. Any other variant
 * navigates within the nav_reward_detail graph of the hosting RewardDetailActivity to the portal
 * with the LOGIN route.
 */
package app.navigation.actions;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

import app.dialog.DialogHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.R;
import com.weldavik.app.model.enums.PortalRoute;
import com.weldavik.app.view.rewards.reward.RewardDetailActivity;
import com.weldavik.app.view.rewards.reward.RewardDetailFragment;

public final class RewardDetailLoginConsumer implements Consumer {
    public final int variant;
    public final RewardDetailFragment fragment;

    public RewardDetailLoginConsumer(RewardDetailFragment rewardDetailFragment, int i) {
        this.variant = i;
        this.fragment = rewardDetailFragment;
    }

    @Override
    public final void accept(Object p0) {
        switch (variant) {
            case 0:
                Unit it = (Unit) p0;
                // The event carries no data; it is only checked to be non-null before acting.
                Intrinsics.checkNotNullParameter(it, "it");
                this.fragment.goBack();
                return;
            default:
                Unit it2 = (Unit) p0;
                Intrinsics.checkNotNullParameter(it2, "it");
                BaseFragmentCallback baseFragmentCallback = this.fragment.fragmentCallback;
                if (baseFragmentCallback != null) {
                    // The fragment's callback must be the RewardDetailActivity itself, since it is
                    // cast to that type to find the nav controller.
                    DialogHelpersKt.findActivityNavController((RewardDetailActivity) baseFragmentCallback, R.id.nav_reward_detail).navigate(new ActionToPortal(PortalRoute.LOGIN));
                    return;
                } else {
                    // An unset callback ends in an uninitialized-property exception, so the throw
                    // null below is unreachable.
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
        }
    }
}
