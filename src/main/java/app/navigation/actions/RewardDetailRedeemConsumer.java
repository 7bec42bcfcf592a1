/*
 * Reacts to Rx events on the reward detail screen: mode 0 handles a redeem tap and any other mode
 * forwards a chosen redemption option to the fragment's view model. The redeem path checks the
 * stock status in the fragment's view model and logs an attempt. It then reads the selected option
 * and quantity from the hosting RewardDetailActivity's view model and navigates to the
 * confirmation screen with the computed totals.
 */
package app.navigation.actions;

import analytics.Analytics;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.weldavik.app.model.rewards.Reward;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.rewards.reward.RewardDetailActivity;
import com.weldavik.app.view.rewards.reward.RewardDetailFragment;

import app.di2.AppConstants;
import app.model.status.OfferType;
import app.parcel.RedemptionOption;
import app.rewards2.RewardButtonState;
import app.core.AnalyticsTracker;
import app.screen.TrackingName;
import app.flow.collect.TextBuilderUtils;

public final class RewardDetailRedeemConsumer implements Consumer {
    public final int mode;
    public final RewardDetailFragment fragment;

    public RewardDetailRedeemConsumer(RewardDetailFragment rewardDetailFragment, int i) {
        this.mode = i;
        this.fragment = rewardDetailFragment;
    }

    @Override
    public void accept(Object value) {
        switch (this.mode) {
            case 0:
                Unit it = (Unit) value;

                Intrinsics.checkNotNullParameter(it, "it");
                RewardDetailFragment rewardDetailFragment = this.fragment;
                RewardButtonState rewardButtonState = (RewardButtonState) rewardDetailFragment.getViewModel().stockStatus.getValue();
                // Taps in any other state, including an unset status, do nothing.
                if (rewardButtonState == RewardButtonState.REDEEM_QUANTITY || rewardButtonState == RewardButtonState.AVAILABLE) {
                    Reward reward = (Reward) rewardDetailFragment.getViewModel().rewardData.getValue();
                    if (reward != null) {
                        Analytics analytics = rewardDetailFragment.getAnalytics();
                        OfferType type = reward.getType();
                        // Only special offers and regular rewards are logged; other offer types,
                        // or a missing reward, skip logging but still go on to confirmation.
                        if (type == OfferType.SPECIAL_OFFER) {
                            ((AnalyticsTracker) analytics).logViewItem(TrackingName.EVENT_PRIVILEGE_SPECIAL_OFFERS_REDEEM_ATTEMPT, String.valueOf(reward.getId()));
                        } else if (type == OfferType.REGULAR) {
                            ((AnalyticsTracker) analytics).logViewItem(TrackingName.EVENT_PRIVILEGE_BONUS_POINTS_REDEEM_ATTEMPT, String.valueOf(reward.getId()));
                        }
                    }

                    RewardDetailCallbacks fragmentCallback = rewardDetailFragment.fragmentCallback;
                    // The callback must have been assigned before a redeem tap, otherwise this
                    // throws.
                    if (fragmentCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }

                    // The callback is assumed to be the RewardDetailActivity; any other
                    // implementation fails this cast.
                    RewardDetailActivity activity = (RewardDetailActivity) fragmentCallback;

                    Object value2 = activity.getViewModel().selectedOption.getValue();
                    // An option must already be selected, or checkNotNull throws.
                    Intrinsics.checkNotNull(value2);
                    RedemptionOption redemptionOption2 = (RedemptionOption) value2;

                    Number number = (Integer) activity.getViewModel().loaded.getValue();
                    if (number == null) {
                        // An unset quantity counts as a single unit.
                        number = 1;
                    }
                    int quantity = number.intValue();

                    // The request key is the configured promptDialogAction with
                    // ".redeem.confirmation" appended.
                    String text = TextBuilderUtils.concat(((AppConstants) activity.getAppConfig()).promptDialogAction, ".redeem.confirmation");
                    // Totals scale with quantity: 2 units of an option worth 500 points and 5
                    // dollars give point=1000 and price=10.0.
                    int points = redemptionOption2.getPoints() * quantity;
                    float dollars = (float) quantity * redemptionOption2.getDollars();

                    Intrinsics.checkNotNullParameter(text, "requestKey");
                    BaseActivity.navigateWithDirections(activity, new ConfirmRedeemAction(text, points, dollars));
                }
                return;
            default:
                // Other modes: the tapped option becomes the view model's selection; a null option
                // throws first.
                RedemptionOption option = (RedemptionOption) value;
                Intrinsics.checkNotNullParameter(option, "it");
                this.fragment.getViewModel().selectOption(option);
                return;
        }
    }
}
