/*
 * Reacts to reward detail events on behalf of a RewardDetailActivity, as a one-argument Kotlin
 * function whose behaviour is picked by the variant fixed at construction. Variants 0 to 12
 * receive SingleUseValue wrappers, call take, and act only when it returns non-null. Variants 13
 * to 17 and the default receive plain Booleans. The actions cover the loading state, error
 * handling, alert dialogs keyed by the app config's promptDialogAction plus a suffix, navigation,
 * and launching RedeemWithOptionsCoroutine in the view model scope. Every branch returns Unit.
 */
package app.navigation.actions;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import api.ApiError;

import app.dialog.DialogHelpersKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import app.flow.collect.TextBuilderUtils;
import app.lifecycle.observer.SingleUseValue;
import app.navigation.AddPaymentAction;
import app.parcel.RedemptionOption;
import app.di2.AppConstants;
import payment.PaymentResult;
import app.rewards2.RedeemWithOptionsCoroutine;
import app.rewards2.RewardDetailViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.weldavik.app.R;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.rewards.reward.RewardDetailActivity;

import xg.A_2;

public final class RewardDetailObserver extends Lambda implements Function1 {
    public final int variant;
    public final RewardDetailActivity activity;

    public RewardDetailObserver(RewardDetailActivity rewardDetailActivity, int i) {
        super(1);
        this.variant = i;
        this.activity = rewardDetailActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        // Shared return value, so each branch ends by returning the same Unit instance.
        Unit unit = Unit.INSTANCE;
        RewardDetailActivity rewardDetailActivity = this.activity;
        switch (this.variant) {
            case 0:
                // Variant 0: the taken Boolean is forwarded unchanged to updateLoadingState.
                Boolean bool = (Boolean) ((SingleUseValue) p0).take();
                if (bool != null) {
                    rewardDetailActivity.updateLoadingState(bool.booleanValue());
                }
                return unit;
            case 1:
                // Variants 1 and 3 differ only in the second handleError argument: variant 1
                // passes false and variant 3 passes true.
                ApiError apiError = (ApiError) ((SingleUseValue) p0).take();
                if (apiError != null) {
                    int i = BaseActivity.DEFAULT_CODE;
                    rewardDetailActivity.handleError(apiError, false);
                }
                return unit;
            case 2:
                // Variant 2 uses showAlertDialog with four localized strings, where the
                // showAlertDialogWithDefaults branches pass three strings and a null; its key is
                // built by TextBuilderUtils.append from promptDialogAction and the
                // ".redeem.success" suffix.
                if (((Unit) ((SingleUseValue) p0).take()) != null) {
                    NavController findActivityNavController = DialogHelpersKt.findActivityNavController(rewardDetailActivity, R.id.nav_reward_detail);
                    DialogHelpersKt.showAlertDialog(findActivityNavController, TextBuilderUtils.append(((AppConstants) rewardDetailActivity.getAppConfig()).promptDialogAction, ".redeem.success"), rewardDetailActivity.getLocalizedString(2132017308), rewardDetailActivity.getLocalizedString(2132017307), rewardDetailActivity.getLocalizedString(2132017379), rewardDetailActivity.getLocalizedString(2132017426), 2131230860, false);
                }
                return unit;
            case 3:
                ApiError apiError2 = (ApiError) ((SingleUseValue) p0).take();
                if (apiError2 != null) {
                    rewardDetailActivity.handleError(apiError2, true);
                }
                return unit;
            case 4:
                // Variants 4, 5, 6, 7, 8 and 11 share one pattern: a key from promptDialogAction
                // plus a suffix, then a title, a message, a button label, null, the same resource
                // id, false and a trailing 16, all passed to showAlertDialogWithDefaults.
                if (((Unit) ((SingleUseValue) p0).take()) != null) {
                    NavController findActivityNavController2 = DialogHelpersKt.findActivityNavController(rewardDetailActivity, R.id.nav_reward_detail);
                    // The message resource is formatted with the literal argument "0" rather than
                    // a value taken from the event.
                    DialogHelpersKt.showAlertDialogWithDefaults(findActivityNavController2, TextBuilderUtils.append(((AppConstants) rewardDetailActivity.getAppConfig()).promptDialogAction, ".not.enough.stock"), rewardDetailActivity.getLocalizedString(2132017301), rewardDetailActivity.getLocalizedString(2132017300, "0"), rewardDetailActivity.getLocalizedString(2132017397), null, 2131230846, false, 16);
                }
                return unit;
            case 5:
                if (((Unit) ((SingleUseValue) p0).take()) != null) {
                    NavController findActivityNavController3 = DialogHelpersKt.findActivityNavController(rewardDetailActivity, R.id.nav_reward_detail);
                    // Variant 5 uses the ".reward.expired" suffix; apart from its title and
                    // message resources it matches variant 4.
                    DialogHelpersKt.showAlertDialogWithDefaults(findActivityNavController3, TextBuilderUtils.append(((AppConstants) rewardDetailActivity.getAppConfig()).promptDialogAction, ".reward.expired"), rewardDetailActivity.getLocalizedString(2132017310), rewardDetailActivity.getLocalizedString(2132017309), rewardDetailActivity.getLocalizedString(2132017397), null, 2131230846, false, 16);
                }
                return unit;
            case 6:
                if (((Unit) ((SingleUseValue) p0).take()) != null) {
                    NavController findActivityNavController4 = DialogHelpersKt.findActivityNavController(rewardDetailActivity, R.id.nav_reward_detail);
                    // Variant 6 uses the ".out.of.stock" suffix with its own title and message
                    // resources.
                    DialogHelpersKt.showAlertDialogWithDefaults(findActivityNavController4, TextBuilderUtils.append(((AppConstants) rewardDetailActivity.getAppConfig()).promptDialogAction, ".out.of.stock"), rewardDetailActivity.getLocalizedString(2132017303), rewardDetailActivity.getLocalizedString(2132017302), rewardDetailActivity.getLocalizedString(2132017397), null, 2131230846, false, 16);
                }
                return unit;
            case 7:
                // Variant 7: the taken String itself becomes the dialog message, under the same
                // title resource as variant 4.
                String str = (String) ((SingleUseValue) p0).take();
                if (str != null) {
                    NavController findActivityNavController5 = DialogHelpersKt.findActivityNavController(rewardDetailActivity, R.id.nav_reward_detail);
                    DialogHelpersKt.showAlertDialogWithDefaults(findActivityNavController5, TextBuilderUtils.append(((AppConstants) rewardDetailActivity.getAppConfig()).promptDialogAction, ".remaining.inventory"), rewardDetailActivity.getLocalizedString(2132017301), str, rewardDetailActivity.getLocalizedString(2132017397), null, 2131230846, false, 16);
                }
                return unit;
            case 8:
                if (((Unit) ((SingleUseValue) p0).take()) != null) {
                    NavController findActivityNavController6 = DialogHelpersKt.findActivityNavController(rewardDetailActivity, R.id.nav_reward_detail);
                    // Variant 8 shows its dialog with an empty message string, so only the title
                    // and button carry text.
                    DialogHelpersKt.showAlertDialogWithDefaults(findActivityNavController6, TextBuilderUtils.append(((AppConstants) rewardDetailActivity.getAppConfig()).promptDialogAction, ".reward.in.progress"), rewardDetailActivity.getLocalizedString(2132017205), "", rewardDetailActivity.getLocalizedString(2132017397), null, 2131230846, false, 16);
                }
                return unit;
            case 9:
                if (((Unit) ((SingleUseValue) p0).take()) != null) {
                    // Variant 9 calls r on the nav controller with fragment_container_body and
                    // true, then launches RedeemWithOptionsCoroutine, passing along a hosted
                    // payment id if one is available.
                    DialogHelpersKt.findActivityNavController(rewardDetailActivity, R.id.nav_reward_detail).r(R.id.fragment_container_body, true);
                    int i2 = RewardDetailActivity.DEFAULT_INDEX;
                    RewardDetailViewModel viewModel = rewardDetailActivity.getViewModel();
                    SingleUseValue paymentEvent = (SingleUseValue) viewModel.cartCount.getValue();
                    PaymentResult result;
                    Integer hostedPaymentId;
                    // Reads the wrapper's content field directly instead of calling take. A
                    // missing event or a null PaymentResult yields a null hostedPaymentId, which
                    // is still passed to the coroutine.
                    if (paymentEvent != null && (result = (PaymentResult) paymentEvent.content) != null) {
                        hostedPaymentId = result.getHostedPaymentId();
                    } else {
                        hostedPaymentId = null;
                    }
                    // The coroutine receives the view model and the hosted payment id in its third
                    // slot; its other two slots are null.
                    A_2.p(ViewModelKt.getViewModelScope(viewModel), null, null, new RedeemWithOptionsCoroutine(viewModel, null, hostedPaymentId, null), 3);
                }
                return unit;
            case 10:
                if (((Integer) ((SingleUseValue) p0).take()) != null) {
                    // Variant 10: any non-null Integer leads to r with false; the number itself is
                    // never used.
                    DialogHelpersKt.findActivityNavController(rewardDetailActivity, R.id.nav_reward_detail).r(R.id.fragment_container_body, false);
                }
                return unit;
            case 11:
                if (((ApiError) ((SingleUseValue) p0).take()) != null) {
                    // Variant 11 calls q on the nav controller before showing the ".pay.failed"
                    // dialog; the ApiError's contents are not used beyond the null check.
                    DialogHelpersKt.findActivityNavController(rewardDetailActivity, R.id.nav_reward_detail).q();
                    NavController findActivityNavController7 = DialogHelpersKt.findActivityNavController(rewardDetailActivity, R.id.nav_reward_detail);
                    DialogHelpersKt.showAlertDialogWithDefaults(findActivityNavController7, TextBuilderUtils.append(((AppConstants) rewardDetailActivity.getAppConfig()).promptDialogAction, ".pay.failed"), rewardDetailActivity.getLocalizedString(2132017273), rewardDetailActivity.getLocalizedString(2132017272), rewardDetailActivity.getLocalizedString(2132017346), null, 2131230846, false, 16);
                }
                return unit;
            case 12:
                String str2 = (String) ((SingleUseValue) p0).take();
                if (str2 != null) {
                    // Variant 12: the taken String becomes the argument of an AddPaymentAction,
                    // which is dispatched through BaseActivity.onAction.
                    AddPaymentAction actionToAddPayment = new AddPaymentAction(str2);
                    BaseActivity.onAction(rewardDetailActivity, actionToAddPayment);
                }
                return unit;
            case 13:
                Boolean p02 = (Boolean) p0;
                // Variant 13 receives a raw Boolean: null makes this check throw, and false does
                // nothing.
                Intrinsics.checkNotNull(p02);
                if (p02.booleanValue()) {
                    int i3 = RewardDetailActivity.DEFAULT_INDEX;
                    RewardDetailViewModel viewModel2 = rewardDetailActivity.getViewModel();
                    Object c = viewModel2.selectedOption.getValue();
                    // A selected option must already be set when a true event arrives, or this
                    // check throws.
                    Intrinsics.checkNotNull(c);
                    // A positive dollar amount, say 5, calls q and then dispatches nav_wallet
                    // followed by action_reward. An amount of 0 instead launches
                    // RedeemWithOptionsCoroutine with no hosted payment id.
                    if (((RedemptionOption) c).getDollars() > 0) {
                        DialogHelpersKt.findActivityNavController(rewardDetailActivity, R.id.nav_reward_detail).q();
                        ActionOnlyNavDirections actionToActionHome = new ActionOnlyNavDirections(R.id.nav_wallet);
                        BaseActivity.onAction(rewardDetailActivity, actionToActionHome);
                        ActionOnlyNavDirections actionToActionReward = new ActionOnlyNavDirections(R.id.action_reward);
                        BaseActivity.onAction(rewardDetailActivity, actionToActionReward);
                    } else {
                        RewardDetailViewModel viewModel3 = rewardDetailActivity.getViewModel();
                        A_2.p(ViewModelKt.getViewModelScope(viewModel3), null, null, new RedeemWithOptionsCoroutine(viewModel3, null, null, null), 3);
                    }
                }
                return unit;
            case 14:
                Boolean bool2 = (Boolean) p0;
                // The activity is finished before the Boolean is inspected, so it finishes even on
                // false, and on null it finishes and then throws. A true value also dispatches
                // action_home.
                rewardDetailActivity.finish();
                Intrinsics.checkNotNull(bool2);
                if (bool2.booleanValue()) {
                    ActionOnlyNavDirections actionToActionHome2 = new ActionOnlyNavDirections(R.id.action_home);
                    BaseActivity.onAction(rewardDetailActivity, actionToActionHome2);
                }
                return unit;
            case 15:
                Boolean bool3 = (Boolean) p0;
                int i4 = RewardDetailActivity.DEFAULT_INDEX;
                // Variants 15 and 16 ignore the Boolean's value and only reload the reward.
                rewardDetailActivity.getViewModel().loadReward();
                return unit;
            case 16:
                Boolean bool4 = (Boolean) p0;
                int i5 = RewardDetailActivity.DEFAULT_INDEX;
                rewardDetailActivity.getViewModel().loadReward();
                return unit;
            case 17:
                Boolean bool5 = (Boolean) p0;
                // Variant 17 and every other variant finish the activity whatever the Boolean
                // holds.
                rewardDetailActivity.finish();
                return unit;
            default:
                Boolean bool6 = (Boolean) p0;
                rewardDetailActivity.finish();
                return unit;
        }
    }
}
