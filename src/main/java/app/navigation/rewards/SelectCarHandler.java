/*
 * One Function1 serves six observers of ParkingCouponSelectCarFragment, and classId picks the
 * branch. The branches handle reward state, visibility, the car list, car selection and API
 * errors, and any other value shows the coupon.not.available dialog. Event branches go through
 * SingleUseValue.take and skip all work when it returns null. Completing branches return
 * Unit.INSTANCE, while the two uninitialized-property checks throw instead.
 */
package app.navigation.rewards;

import com.tormera.ui_utils.extension.ViewVisibilityKt;
import ui.FragmentNavigationKt;

import kotlin.Unit;

import app.flow.collect.TextBuilderUtils;
import app.dialog.DialogHelpersKt;
import app.di2.AppConstants;
import app.lifecycle.observer.SingleUseValue;
import app.view.base.BaseFragment;
import app.ui.adapters.CarSelectAdapter;
import callbacks.ResultCallback;

import api.ApiError;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.google.android.material.button.MaterialButton;
import com.weldavik.app.databinding.FragmentParkingUseCouponBinding;
import com.weldavik.app.model.rewards.Reward;
import com.weldavik.app.view.parking.coupon.ParkingCouponSelectCarFragment;

import java.util.List;

public final class SelectCarHandler extends Lambda implements Function1 {
    public final int classId;
    public final ParkingCouponSelectCarFragment fragment;

    public SelectCarHandler(ParkingCouponSelectCarFragment fragment, int index) {
        super(1);
        this.classId = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Declared here but assigned and read only in branch 3.
        int carIndx;
        switch (this.classId) {
            case 0:
                Reward it = (Reward) obj;
                ViewBinding viewBinding2 = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                FragmentParkingUseCouponBinding fragmentParkingUseCouponBinding = (FragmentParkingUseCouponBinding) viewBinding2;
                // Both buttons are updated on every reward emission, so they reflect the latest
                // reward. The second button is shown when getShowQrCode is true and hidden
                // otherwise.
                boolean visible = it.getShowQrCode();
                MaterialButton secondButton = fragmentParkingUseCouponBinding.secondButton;
                if (visible) {
                    ViewVisibilityKt.show(secondButton);
                } else {
                    ViewVisibilityKt.hide(secondButton);
                }
                // The binding is fetched and checked again rather than reusing the first
                // reference, so both reads must find it set.
                ViewBinding viewBinding22 = this.fragment.binding;
                Intrinsics.checkNotNull(viewBinding22);
                ((FragmentParkingUseCouponBinding) viewBinding22).firstButton.setEnabled(it.getApplyToCarEnabled());
                return Unit.INSTANCE;
            case 1:
                SingleUseValue singleUseValue = (SingleUseValue) obj;
                Boolean enabled = (Boolean) singleUseValue.take();
                // A non-null Boolean drives setVisible; a null take means no change.
                if (enabled != null) {
                    ParkingCouponSelectCarFragment parkingCouponSelectCarFragment = this.fragment;
                    parkingCouponSelectCarFragment.setVisible(enabled);
                }
                return Unit.INSTANCE;
            case 2:
                List list = (List) obj;
                CarSelectAdapter adapter = this.fragment.adapter;
                // An unset adapter throws UninitializedPropertyAccessException naming adapter, so
                // the following throw null is never reached.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    Intrinsics.checkNotNull(list);
                    // The list replaces the adapter's items before refresh, so refresh works on
                    // the new data. A null list fails checkNotNull first.
                    adapter.items = list;
                    adapter.refresh();
                    return Unit.INSTANCE;
                }
            case 3:
                SingleUseValue singleUseValue2 = (SingleUseValue) obj;
                Integer carIndex = (Integer) singleUseValue2.take();
                if (carIndex != null) {
                    carIndx = carIndex.intValue();
                    // The selected index goes to the fragment's callback; if that callback was
                    // never set, the thrown exception names fragmentCallback.
                    CarSelectionCallback carSelectionCallback = this.fragment.callback;
                    if (carSelectionCallback != null) {
                        carSelectionCallback.onCarSelected(carIndx);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentCallback");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 4:
                ApiError apiError = (ApiError) ((SingleUseValue) obj).take();
                if (apiError != null) {
                    // Passes the error to checkAccess with true, the same call the rewards screen
                    // makes.
                    this.fragment.checkAccess(apiError, true);
                }
                return Unit.INSTANCE;
            default:
                // Same dialog flow as RedemptionDetailHandler branch 1, except results go to
                // ResultCallback(5). The listener is registered first, then the alert is shown
                // under a key built from promptDialogAction and .coupon.not.available.
                if (((Unit) ((SingleUseValue) obj).take()) != null) {
                    BaseFragment baseFragment = this.fragment;
                    DialogHelpersKt.setResultListener(DialogHelpersKt.findFragmentNavController(baseFragment), ((AppConstants) baseFragment.getParentActivity().getAppConstants()).promptDialogAction + ".coupon.not.available", baseFragment, true).listen(new ResultCallback(5));
                    DialogHelpersKt.showAlertDialogWithDefaults(FragmentNavigationKt.findNavController(baseFragment), TextBuilderUtils.concat(((AppConstants) baseFragment.getParentActivity().getAppConstants()).promptDialogAction, ".coupon.not.available"), baseFragment.formatString(2132017205), baseFragment.formatString(2132017254), baseFragment.formatString(2132017397), null, 2131230846, true, 16);
                }
                return Unit.INSTANCE;
        }
    }
}
