/*
 * One Function1 serves four observers of ParkingCouponRedemptionDetailFragment, and classId
 * chooses the branch. Branch 0 navigates, 1 shows the coupon.not.available dialog, 2 toggles
 * visibility, and any other value wires the redeem button's clicks. Event branches read their
 * value through SingleUseValue.take and do nothing when it returns null. Every branch returns
 * Unit.INSTANCE.
 */
package app.navigation.rewards;

import ui.FragmentNavigationKt;
import com.weldavik.app.widget.base.observable.RxViews;

import kotlin.Unit;

import app.flow.collect.TextBuilderUtils;
import app.dialog.DialogHelpersKt;
import app.di2.AppConstants;
import nav.NavAction;
import app.lifecycle.observer.SingleUseValue;
import parking.ButtonHandler;
import app.view.base.BaseFragment;
import callbacks.ResultCallback;

import tasks.Checks;
import observers.ErrorHandlingConsumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import schedulers.Scheduler;

import io.reactivex.rxjava3.core.Observable;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.weldavik.app.databinding.FragmentRedemptionDetailBinding;
import com.weldavik.app.view.parking.coupon.ParkingCouponRedemptionDetailFragment;

import java.util.List;

public final class RedemptionDetailHandler extends Lambda implements Function1 {
    public final int classId;
    public final ParkingCouponRedemptionDetailFragment fragment;

    public RedemptionDetailHandler(ParkingCouponRedemptionDetailFragment parkingCouponRedemptionDetailFragment, int n) {
        super(1);
        this.classId = n;
        this.fragment = parkingCouponRedemptionDetailFragment;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.classId) {
            default: {
                // The list content is ignored; its arrival only triggers the subscription. The
                // fragment's binding must be set or checkNotNull throws, and each invocation adds
                // another click subscription on the primary button.
                List list = (List)object;
                BaseFragment baseFragment = this.fragment;
                ViewBinding binding = baseFragment.binding;
                Intrinsics.checkNotNull(binding);
                MaterialButton primaryButton = ((FragmentRedemptionDetailBinding)binding).rewardDetailRedeem.primaryButton;
                Intrinsics.checkNotNullExpressionValue(primaryButton, "primaryButton");
                Observable clicks = RxViews.clicks(primaryButton);
                ButtonHandler buttonHandler = new ButtonHandler(2, baseFragment);
                Scheduler scheduler = Checks.DEFAULT_SCHEDULER;
                clicks.subscribe(new ErrorHandlingConsumer(buttonHandler, scheduler));
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean bl = (Boolean)((SingleUseValue)object).take();
                // A non-null Boolean is passed to setVisible; a null take leaves visibility
                // unchanged.
                if (bl == null) return Unit.INSTANCE;
                this.fragment.setVisible(bl);
                return Unit.INSTANCE;
            }
            case 1: {
                if (((Unit)((SingleUseValue)object).take()) == null) return Unit.INSTANCE;
                BaseFragment baseFragment = this.fragment;
                // The result listener is registered before the dialog is shown, and results go to
                // ResultCallback(4). Its key is promptDialogAction plus .coupon.not.available,
                // built from the same pieces as the dialog key below.
                DialogHelpersKt.setResultListener(DialogHelpersKt.findFragmentNavController(baseFragment), ((AppConstants)baseFragment.getParentActivity().getAppConstants()).promptDialogAction + ".coupon.not.available", baseFragment, true).listen(new ResultCallback(4));
                DialogHelpersKt.showAlertDialogWithDefaults(FragmentNavigationKt.findNavController(baseFragment), TextBuilderUtils.concat(((AppConstants)baseFragment.getParentActivity().getAppConstants()).promptDialogAction, ".coupon.not.available"), baseFragment.formatString(2132017205), baseFragment.formatString(2132017254), baseFragment.formatString(2132017397), null, 2131230846, true, 16);
                return Unit.INSTANCE;
            }
            case 0:
                // Only the presence of the Integer matters; its value plays no part in the
                // navigation action.
                if ((Integer)((SingleUseValue)object).take() == null) return Unit.INSTANCE;
                NavAction navAction = new NavAction(2131427459);
                this.fragment.navigate(navAction);
                return Unit.INSTANCE;
        }
    }
}
