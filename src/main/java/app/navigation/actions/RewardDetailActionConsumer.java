/*
 * Runs one of two RxJava Consumer actions for a RewardDetailFragment, picked by the variant fixed
 * at construction; both expect a non-null Unit event. Variant 0 reads the reward currently held in
 * the fragment's view model. It then passes the reward's share link and name, each run through
 * ReflectUtils.currentLocaleName, to IntentUtils.e along with the fragment's context. Any other
 * variant navigates within the nav_reward_detail graph of the hosting activity to the portal with
 * the REGISTER route.
 */
package app.navigation.actions;

import G5.IntentUtils;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;

import android.content.Context;

import app.dialog.DialogHelpersKt;
import app.reflect.ReflectUtils;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.R;
import com.weldavik.app.model.enums.PortalRoute;
import com.weldavik.app.model.rewards.Reward;
import com.weldavik.app.view.rewards.reward.RewardDetailActivity;
import com.weldavik.app.view.rewards.reward.RewardDetailFragment;

public final class RewardDetailActionConsumer implements Consumer {
    /**
     * Selects the branch in accept: 0 handles the reward-data case, and every other value does the
     * register navigation.
     */
    public final int variant;
    public final RewardDetailFragment fragment;

    public RewardDetailActionConsumer(RewardDetailFragment rewardDetailFragment, int i) {
        this.variant = i;
        this.fragment = rewardDetailFragment;
    }

    @Override
    public final void accept(Object p0) {
        switch (variant) {
            case 0:
                Unit it = (Unit) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                RewardDetailFragment rewardDetailFragment = this.fragment;
                // The reward comes from whatever rewardData currently holds, so this acts on the
                // latest loaded value, not on data carried by the event.
                Reward reward = (Reward) rewardDetailFragment.getViewModel().rewardData.getValue();
                // With no reward loaded yet, the event is dropped without any effect.
                if (reward != null) {
                    String shareLink = ReflectUtils.currentLocaleName(reward.getShareLink());
                    Context requireContext = rewardDetailFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    IntentUtils.e(requireContext, shareLink, ReflectUtils.currentLocaleName(reward.getName()));
                    return;
                }
                return;
            default:
                Unit it2 = (Unit) p0;
                Intrinsics.checkNotNullParameter(it2, "it");
                BaseFragmentCallback baseFragmentCallback = this.fragment.fragmentCallback;
                if (baseFragmentCallback != null) {
                    // The callback is cast to RewardDetailActivity, so the fragment must be hosted
                    // by that activity or this line throws ClassCastException.
                    DialogHelpersKt.findActivityNavController((RewardDetailActivity) baseFragmentCallback, R.id.nav_reward_detail).navigate(new ActionToPortal(PortalRoute.REGISTER));
                    return;
                } else {
                    // A null callback is reported as an uninitialized-property error, so the throw
                    // null that follows is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                    throw null;
                }
        }
    }
}
