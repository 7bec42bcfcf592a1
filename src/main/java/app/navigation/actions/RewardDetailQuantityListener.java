/*
 * Handles the quantity stepper on the reward detail screen: mode 0 raises and any other mode
 * lowers the quantity held in the view model's loaded value, and both also set dialogVisible.
 */
package app.navigation.actions;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.weldavik.app.view.rewards.reward.RewardDetailFragment;

import app.rewards2.RewardDetailViewModel;

import kotlin.Unit;

public final class RewardDetailQuantityListener extends Lambda implements Function0 {
    public final int mode;
    public final RewardDetailFragment fragment;

    public RewardDetailQuantityListener(RewardDetailFragment rewardDetailFragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = rewardDetailFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                RewardDetailViewModel viewModel = this.fragment.getViewModel();
                MutableLiveData mutableLiveData = viewModel.loaded;
                Number number = (Integer) mutableLiveData.getValue();
                // A missing quantity counts as 0. The raised value is capped at availableQuantity,
                // which must be set, and dialogVisible turns true only when the cap cut it off:
                // with 3 of 3 the request is 4, loaded stays 3 and the flag is true.
                int intValue = (number == null ? 0 : number).intValue() + 1;
                Object obj = viewModel.availableQuantity.getValue();
                Intrinsics.checkNotNull(obj);
                mutableLiveData.setValue(Integer.valueOf(Math.min(intValue, ((Number) obj).intValue())));
                MutableLiveData mutableLiveData2 = viewModel.dialogVisible;
                Object value = mutableLiveData.getValue();
                Intrinsics.checkNotNull(value);
                mutableLiveData2.setValue(Boolean.valueOf(intValue > ((Number) value).intValue()));
                return Unit.INSTANCE;
            default:
                RewardDetailViewModel viewModel2 = this.fragment.getViewModel();
                MutableLiveData mutableLiveData3 = viewModel2.loaded;
                Number number2 = (Integer) mutableLiveData3.getValue();
                // Lowering never goes below 1, even from an unset quantity (max(1, -1) = 1), and
                // always clears the dialog flag.
                mutableLiveData3.setValue(Integer.valueOf(Math.max(1, (number2 == null ? 0 : number2).intValue() - 1)));
                viewModel2.dialogVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
