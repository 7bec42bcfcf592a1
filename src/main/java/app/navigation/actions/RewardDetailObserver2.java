/*
 * Updates the reward detail screen from observed values, one view concern per instance: the mode
 * given at construction picks which branch of invoke runs, and every branch returns Unit. Branches
 * reach the views through the fragment's binding, and the quantity branch also reads the
 * fragment's view model for the available quantity and the selected option. Mode 5 and the
 * fallback branch both toggle the same tertiary text, so whichever value arrives last decides its
 * visibility.
 */
package app.navigation.actions;

import com.tormera.ui_utils.extension.ViewVisibilityKt;

import kotlin.Unit;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.databinding.FragmentRewardDetailBinding;
import com.weldavik.app.databinding.ViewRewardDetailRedeemBinding;
import com.weldavik.app.model.rewards.Reward;
import com.weldavik.app.view.rewards.reward.RewardDetailFragment;
import com.weldavik.app.widget.RedemptionOptionSelector;
import com.weldavik.app.widget.base.FooterLayout;

import app.lifecycle.observer.SingleUseValue;
import app.dialog.LogUtil;
import app.badges.ui.DispatchLambda;
import app.ui.components.MenuAction;
import app.parcel.RedemptionOption;
import app.rewards2.RewardButtonState;

import java.util.List;

import androidx.viewbinding.ViewBinding;

/**
 * Implements Function1 so that one class can serve as each of the fragment's one-argument view
 * callbacks, told apart by mode.
 */
public final class RewardDetailObserver2 extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke: 0 to 6 are handled explicitly, and any other value falls
     * through to the option-list branch.
     */
    public final int mode;
    public final RewardDetailFragment fragment;

    public RewardDetailObserver2(RewardDetailFragment rewardDetailFragment, int i) {
        // Arity 1 matches the single observed value that invoke receives.
        super(1);
        this.mode = i;
        this.fragment = rewardDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0: the value is shown as-is in the quaternary text view.
                String it = (String) obj;
                RewardDetailFragment.requireBinding(this.fragment).redeemBinding.textQuaternary.setText(it);
                return Unit.INSTANCE;
            case 1:
                Boolean it2 = (Boolean) obj;
                MaterialTextView textQuaternary = RewardDetailFragment.requireBinding(this.fragment).redeemBinding.textQuaternary;
                // A null flag throws here rather than being treated as false.
                Intrinsics.checkNotNull(it2);
                if (it2.booleanValue()) {
                    ViewVisibilityKt.show(textQuaternary);
                } else {
                    ViewVisibilityKt.hide(textQuaternary);
                }
                return Unit.INSTANCE;
            case 2:
                // Mode 2 receives a SingleUseValue; when take() yields null the progress bar is
                // left as it is.
                Boolean bool = (Boolean) ((SingleUseValue) obj).take();
                if (bool != null) {
                    boolean visible = bool.booleanValue();
                    ProgressBar progress = RewardDetailFragment.requireBinding(this.fragment).contentBinding.progress;
                    if (visible) {
                        ViewVisibilityKt.show(progress);
                    } else {
                        ViewVisibilityKt.hide(progress);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Reward reward = (Reward) obj;
                Intrinsics.checkNotNull(reward);
                RewardDetailFragment rewardDetailFragment = this.fragment;
                // Mode 3: the fragment binds the reward content before the app bar button is
                // chosen.
                rewardDetailFragment.bindReward(reward);
                ViewBinding viewBinding = rewardDetailFragment.binding;
                // Reading binding directly means a null binding fails here at checkNotNull with a
                // NullPointerException.
                Intrinsics.checkNotNull(viewBinding);
                FragmentRewardDetailBinding fragmentRewardDetailBinding = (FragmentRewardDetailBinding) viewBinding;

                // Only an explicit TRUE read-only flag removes the share button; null or FALSE
                // keeps SHARE.
                MenuAction menuAction = Intrinsics.areEqual(reward.getReadOnly(), Boolean.TRUE) ? MenuAction.NONE : MenuAction.SHARE;
                fragmentRewardDetailBinding.appBar.setRightButtonType(menuAction);
                return Unit.INSTANCE;
            case 4:
                Integer it3 = (Integer) obj;
                RewardDetailFragment rewardDetailFragment2 = this.fragment;
                ViewRewardDetailRedeemBinding viewRewardDetailRedeemBinding = RewardDetailFragment.requireBinding(rewardDetailFragment2).redeemBinding;
                // Mode 4 reacts to a new quantity: the footer shows the number, and each image
                // drops to 0.3 alpha at its bound, the lower bound 1 or the available quantity.
                viewRewardDetailRedeemBinding.footerText.setText(String.valueOf(it3));
                Intrinsics.checkNotNull(it3);
                // The primary image is full strength only above 1; for quantity 1 it is dimmed.
                float f = it3.intValue() > 1 ? 1.0f : 0.3f;
                viewRewardDetailRedeemBinding.imagePrimary.setAlpha(f);
                int quantity = it3.intValue();
                Number number = (Integer) rewardDetailFragment2.getViewModel().availableQuantity.getValue();
                if (number == null) {
                    // Without a known available quantity the limit counts as 0, so the secondary
                    // image stays dimmed for any quantity.
                    number = 0;
                }
                // For example, quantity 2 with 3 available gives 1.0, while quantity 3 with 3
                // available gives 0.3.
                float f2 = quantity < number.intValue() ? 1.0f : 0.3f;
                viewRewardDetailRedeemBinding.imageSecondary.setAlpha(f2);
                ViewBinding viewBinding2 = rewardDetailFragment2.binding;
                Intrinsics.checkNotNull(viewBinding2);
                FragmentRewardDetailBinding fragmentRewardDetailBinding2 = (FragmentRewardDetailBinding) viewBinding2;
                // The selected option is read from the view model at this moment rather than
                // passed in, so an option change alone does not redo these totals; mode 5 only
                // toggles their visibility.
                RedemptionOption redemptionOption = (RedemptionOption) rewardDetailFragment2.getViewModel().selectedOption.getValue();
                // Totals are only rewritten while an option is selected; otherwise the previous
                // texts remain.
                if (redemptionOption != null) {
                    ViewRewardDetailRedeemBinding viewRewardDetailRedeemBinding2 = fragmentRewardDetailBinding2.redeemBinding;
                    TextView footerPriceTextView = viewRewardDetailRedeemBinding2.footerPriceTextView;
                    // Per-unit values are multiplied by the quantity before formatting, so 3 units
                    // of a 50-point option show 150 points.
                    footerPriceTextView.setText(rewardDetailFragment2.formatString(2132018162, new Object[]{LogUtil.formatInteger(it3.intValue() * redemptionOption.getDollars())}));
                    TextView footerPointTextView = viewRewardDetailRedeemBinding2.footerPointTextView;
                    footerPointTextView.setText(rewardDetailFragment2.formatString(2132018164, new Object[]{LogUtil.formatInteger(it3.intValue() * redemptionOption.getPoints())}));
                }
                return Unit.INSTANCE;
            case 5:
                RedemptionOption it4 = (RedemptionOption) obj;
                RewardDetailFragment rewardDetailFragment3 = this.fragment;
                ViewRewardDetailRedeemBinding viewRewardDetailRedeemBinding3 = RewardDetailFragment.requireBinding(rewardDetailFragment3).redeemBinding;
                MaterialTextView textSuccess = viewRewardDetailRedeemBinding3.textTertiary;
                // Mode 5: the tertiary hint is shown only while no option is selected.
                if (it4 == null) {
                    ViewVisibilityKt.show(textSuccess);
                }
                else {
                    ViewVisibilityKt.hide(textSuccess);
                }
                MaterialTextView footerPointTextView2 = viewRewardDetailRedeemBinding3.footerPointTextView;
                MaterialTextView footerPriceTextView2 = viewRewardDetailRedeemBinding3.footerPriceTextView;
                // An option with a nonzero dollar part shows both price and points, a points-only
                // option (dollars 0) shows just points, and no option hides both.
                if (it4 != null && it4.getDollars() != 0) {
                    Intrinsics.checkNotNullExpressionValue(footerPriceTextView2, "footerPriceTextView");
                    ViewVisibilityKt.show(footerPriceTextView2);
                    Intrinsics.checkNotNullExpressionValue(footerPointTextView2, "footerPointTextView");
                    ViewVisibilityKt.show(footerPointTextView2);
                }
                else if (it4 != null) {
                    Intrinsics.checkNotNullExpressionValue(footerPriceTextView2, "footerPriceTextView");
                    ViewVisibilityKt.hide(footerPriceTextView2);
                    Intrinsics.checkNotNullExpressionValue(footerPointTextView2, "footerPointTextView");
                    ViewVisibilityKt.show(footerPointTextView2);
                }
                else {
                    Intrinsics.checkNotNullExpressionValue(footerPriceTextView2, "footerPriceTextView");
                    ViewVisibilityKt.hide(footerPriceTextView2);
                    Intrinsics.checkNotNullExpressionValue(footerPointTextView2, "footerPointTextView");
                    ViewVisibilityKt.hide(footerPointTextView2);
                }
                return Unit.INSTANCE;
            case 6:
                RewardButtonState rewardButtonState = (RewardButtonState) obj;
                Intrinsics.checkNotNull(rewardButtonState);
                RewardDetailFragment rewardDetailFragment4 = this.fragment;
                ViewBinding viewBinding3 = rewardDetailFragment4.binding;
                Intrinsics.checkNotNull(viewBinding3);
                FragmentRewardDetailBinding fragmentRewardDetailBinding3 = (FragmentRewardDetailBinding) viewBinding3;
                FooterLayout footerLayout = fragmentRewardDetailBinding3.footer;
                // Mode 6: NONE hides the footer completely; every other state shows it and then
                // splits into the login block or the redeem block.
                if (rewardButtonState != RewardButtonState.NONE) {
                    ViewVisibilityKt.show(footerLayout);
                    ConstraintLayout constraintLayout = fragmentRewardDetailBinding3.loginBinding.root;
                    // Login and redeem blocks exclude each other: LOGIN_REGISTER shows only the
                    // login block.
                    if (rewardButtonState == RewardButtonState.LOGIN_REGISTER) {
                        ViewVisibilityKt.show(constraintLayout);
                    } else {
                        ViewVisibilityKt.hide(constraintLayout);
                    }
                    ViewRewardDetailRedeemBinding viewRewardDetailRedeemBinding4 = fragmentRewardDetailBinding3.redeemBinding;
                    ConstraintLayout root = viewRewardDetailRedeemBinding4.root;
                    if (rewardButtonState == RewardButtonState.LOGIN_REGISTER) {
                        ViewVisibilityKt.hide(root);
                    } else {
                        ViewVisibilityKt.show(root);
                        ConstraintLayout footerLayout2 = viewRewardDetailRedeemBinding4.footerLayout;
                        // The quantity stepper row appears only for REDEEM_QUANTITY.
                        if (rewardButtonState == RewardButtonState.REDEEM_QUANTITY) {
                            ViewVisibilityKt.show(footerLayout2);
                        } else {
                            ViewVisibilityKt.hide(footerLayout2);
                        }
                        MaterialButton materialButton = viewRewardDetailRedeemBinding4.actionButton;
                        // The button can be pressed only in AVAILABLE or REDEEM_QUANTITY, the same
                        // two states RewardDetailRedeemConsumer accepts for a redeem tap.
                        materialButton.setEnabled(rewardButtonState == RewardButtonState.AVAILABLE || rewardButtonState == RewardButtonState.REDEEM_QUANTITY);
                        String label;
                        // Three blocked states each get their own string resource; AVAILABLE,
                        // REDEEM_QUANTITY and any other state fall to the default string.
                        switch (rewardButtonState) {
                            case REACHED_ALLOWED_QUANTITY:
                                label = rewardDetailFragment4.loadString(2132017413);
                                break;
                            case NO_POINT:
                                label = rewardDetailFragment4.loadString(2132017395);
                                break;
                            case OUT_OF_STOCK:
                                label = rewardDetailFragment4.loadString(2132017402);
                                break;
                            default:
                                label = rewardDetailFragment4.loadString(2132017412);
                                break;
                        }
                        materialButton.setText(label);
                    }
                    // Within this branch the visibility argument is always true.
                    footerLayout.setVisible(rewardButtonState != RewardButtonState.NONE, new DispatchLambda(10, fragmentRewardDetailBinding3));
                } else {
                    ViewVisibilityKt.hide(footerLayout);
                }
                return Unit.INSTANCE;
            default:
                // Fallback mode: receives the list of redemption options.
                List list = (List) obj;
                RewardDetailFragment rewardDetailFragment5 = this.fragment;
                // requireBinding is used for each view lookup, so the binding must exist when the
                // list arrives.
                RedemptionOptionSelector optionSelector = RewardDetailFragment.requireBinding(rewardDetailFragment5).contentBinding.optionSelector;
                Intrinsics.checkNotNull(list);
                // An empty list hides the selector without replacing its previous options.
                if (!list.isEmpty()) {
                    ViewVisibilityKt.show(optionSelector);
                    optionSelector.setOptions(list);
                } else {
                    ViewVisibilityKt.hide(optionSelector);
                }
                ViewRewardDetailRedeemBinding viewRewardDetailRedeemBinding5 = RewardDetailFragment.requireBinding(rewardDetailFragment5).redeemBinding;
                ConstraintLayout contentLayout = viewRewardDetailRedeemBinding5.contentLayout;
                // Options are only offered when there is more than one and at least one can be redeemed
                boolean anyAvailable = false;
                // A single option never shows the content layout, even if available; two options
                // with one available do show it.
                if (list.size() > 1) {
                    for (Object option : list) {
                        if (((RedemptionOption) option).available) {
                            anyAvailable = true;
                            break;
                        }
                    }
                }
                if (anyAvailable) {
                    ViewVisibilityKt.show(contentLayout);
                } else {
                    ViewVisibilityKt.hide(contentLayout);
                }
                // The hint stays visible until one of the options is selected
                boolean showHint = anyAvailable;
                // For example, two options with one available and none selected show the hint;
                // once either is marked selected the hint hides.
                if (showHint) {
                    for (Object option : list) {
                        if (((RedemptionOption) option).selected) {
                            showHint = false;
                            break;
                        }
                    }
                }
                // This is the same view that mode 5 toggles by the selected option.
                MaterialTextView textSuccess2 = viewRewardDetailRedeemBinding5.textTertiary;
                if (showHint) {
                    ViewVisibilityKt.show(textSuccess2);
                } else {
                    ViewVisibilityKt.hide(textSuccess2);
                }
                return Unit.INSTANCE;
        }
    }
}
