/*
 * Updates the rewards screen from observed values, with the constructor's mode choosing a branch:
 * the app bar points button, loading state, the number on that button, re-filtering of the regular
 * or special-offer lists, the loading shadow per tab, and access checks on API errors. Two
 * branches receive a SingleUseValue and act only on what take() returns. The two shadow branches
 * share one ShadowLayout, and each applies only while its own tab is shown.
 */
package app.navigation.actions;

import utils.DimenUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import palette.ColorPalette;
import kotlin.jvm.functions.Function1;
import colors.ColorsProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.android.material.button.MaterialButton;
import com.weldavik.app.databinding.FragmentRewardsBinding;
import com.weldavik.app.view.rewards.reward.RewardsFragment;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.ShadowLayout;

import api.ApiError;
import app.lifecycle.observer.SingleUseValue;
import app.dialog.LogUtil;
import app.ui.components.MenuAction;
import app.viewmodel.RewardFilter;
import app.viewmodel.RewardsViewModel;

import kotlin.Unit;

public final class RewardsScreenObserver extends Lambda implements Function1 {
    /**
     * Selects the branch: 0 to 6 explicitly, and any other value goes to the API-error branch.
     */
    public final int mode;
    public final RewardsFragment fragment;

    public RewardsScreenObserver(RewardsFragment rewardsFragment, int i) {
        super(1);
        this.mode = i;
        this.fragment = rewardsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Boolean it = (Boolean) obj;
                RewardsFragment rewardsFragment = this.fragment;
                FragmentRewardsBinding binding = RewardsFragment.requireBinding(rewardsFragment);
                // Only an explicit TRUE adds the points button; null or FALSE removes the
                // secondary button.
                boolean showPoints = Intrinsics.areEqual(it, Boolean.TRUE);
                AppBar appBar = binding.appBar;
                if (showPoints) {
                    appBar.setRightButtonType(MenuAction.REWARD);
                    appBar.setRightSecondaryButtonType(MenuAction.POINTS);
                    MaterialButton materialButton = appBar.getBinding().rightSecondaryButton;
                    // The icon is tinted with the accent color from the shared view model, then
                    // padded, shrunk to 70% on both axes and re-aligned.
                    materialButton.setIconTint(ColorStateList.valueOf(((ColorPalette) (ColorsProvider) rewardsFragment.sharedViewModel.getValue()).accentColor));
                    Context context = rewardsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    materialButton.setIconPadding((int) DimenUtils.getDimen(context, 2131166098));
                    materialButton.setScaleX(0.7f);
                    materialButton.setScaleY(0.7f);
                    materialButton.setGravity(8388613);
                } else {
                    // Setting NONE removes the secondary button configured above; the right button
                    // type is left as it was.
                    appBar.setRightSecondaryButtonType(MenuAction.NONE);
                }
                return Unit.INSTANCE;
            case 1:
                Boolean bool = (Boolean) ((SingleUseValue) obj).take();
                // Mode 1: a value that take() no longer yields leaves the loading state unchanged.
                if (bool != null) {
                    this.fragment.setLoading(bool);
                }
                return Unit.INSTANCE;
            case 2:
                Integer it2 = (Integer) obj;
                if (String.valueOf(it2).length() > 0) {
                    // Mode 2: the formatted number goes onto the secondary button that mode 0
                    // configured as POINTS.
                    MaterialButton materialButton2 = RewardsFragment.requireBinding(this.fragment).appBar.getBinding().rightSecondaryButton;
                    Intrinsics.checkNotNull(it2);
                    materialButton2.setText(LogUtil.formatInteger(it2.intValue()));
                }
                return Unit.INSTANCE;
            case 3:
                RewardFilter it3 = (RewardFilter) obj;
                RewardsViewModel rewardsViewModel = this.fragment.getRewardsViewModel();
                Intrinsics.checkNotNull(it3);
                rewardsViewModel.getClass();
                // Mode 3 never writes regularRewardList; each filter is applied to it and only the
                // result goes into regularRewards, so a new filter starts from the same source
                // list instead of from the last result.
                rewardsViewModel.regularRewards.setValue(RewardsViewModel.applyFilter(it3, rewardsViewModel.regularRewardList));
                return Unit.INSTANCE;
            case 4:
                RewardFilter it7 = (RewardFilter) obj;
                RewardsViewModel rewardsViewModel2 = this.fragment.getRewardsViewModel();
                Intrinsics.checkNotNull(it7);
                rewardsViewModel2.getClass();
                // Mode 4 does the same for the special-offer list.
                rewardsViewModel2.specialOffers.setValue(RewardsViewModel.applyFilter(it7, rewardsViewModel2.specialOfferList));
                return Unit.INSTANCE;
            case 5:
                Boolean loading = (Boolean) obj;
                RewardsFragment rewardsFragment3 = this.fragment;
                // Mode 5 applies only while page 0 is current and mode 6 only while page 1 is; a
                // value for the other tab is ignored, and changing pages does not re-run this
                // check.
                if (RewardsFragment.requireBinding(rewardsFragment3).viewPager.getCurrentItem() == 0) {
                    FragmentRewardsBinding binding3 = RewardsFragment.requireBinding(rewardsFragment3);
                    Intrinsics.checkNotNull(loading);
                    ShadowLayout shadowLayout = binding3.shadowLayout;
                    if (loading.booleanValue()) {
                        ViewVisibilityKt.show(shadowLayout);
                    } else {
                        ViewVisibilityKt.hide(shadowLayout);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                Boolean loading2 = (Boolean) obj;
                RewardsFragment rewardsFragment4 = this.fragment;
                if (RewardsFragment.requireBinding(rewardsFragment4).viewPager.getCurrentItem() == 1) {
                    FragmentRewardsBinding binding4 = RewardsFragment.requireBinding(rewardsFragment4);
                    Intrinsics.checkNotNull(loading2);
                    ShadowLayout shadowLayout2 = binding4.shadowLayout;
                    if (loading2.booleanValue()) {
                        ViewVisibilityKt.show(shadowLayout2);
                    } else {
                        ViewVisibilityKt.hide(shadowLayout2);
                    }
                }
                return Unit.INSTANCE;
            default:
                ApiError apiError = (ApiError) ((SingleUseValue) obj).take();
                // Fallback mode: an error that take() no longer yields is skipped; otherwise the
                // fragment checks access with the flag set to true.
                if (apiError != null) {
                    this.fragment.checkAccess(apiError, true);
                }
                return Unit.INSTANCE;
        }
    }
}
