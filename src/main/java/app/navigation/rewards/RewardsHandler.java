/*
 * One Function1 serves three observers of ParkingRewardsFragment, selected by classId. Branch 0
 * sets the app bar title, 1 ends loading, and any other value handles API errors. Each branch
 * returns Unit.INSTANCE.
 */
package app.navigation.rewards;

import kotlin.Unit;

import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.dialog.LogUtil;
import app.lifecycle.observer.SingleUseValue;

import api.ApiError;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.weldavik.app.databinding.FragmentRewardsBinding;
import com.weldavik.app.view.parking.coupon.ParkingRewardsFragment;

public final class RewardsHandler extends Lambda implements Function1 {
    public final int classId;
    public final ParkingRewardsFragment fragment;

    public RewardsHandler(ParkingRewardsFragment fragment, int n) {
        super(1);
        this.classId = n;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 1: {
                // The SingleUseValue is never taken; any arrival clears both loading and
                // refreshing by setting them to false.
                SingleUseValue singleUseValue = (SingleUseValue)obj;
                ParkingRewardsFragment parkingRewardsFragment = this.fragment;
                MutableLiveData loading = parkingRewardsFragment.getRewardsViewModel().loading;
                Boolean bl = Boolean.FALSE;
                loading.setValue(bl);
                parkingRewardsFragment.getRewardsViewModel().refreshing.setValue(bl);
                return Unit.INSTANCE;
            }
            case 0: {
                Integer integer = (Integer)obj;
                if (String.valueOf(integer).length() <= 0) return Unit.INSTANCE;
                ViewBinding binding = this.fragment.binding;
                // The binding and the Integer must both be non-null, or the checkNotNull calls
                // throw. The number is formatted by LogUtil.formatInteger before display.
                Intrinsics.checkNotNull(binding);
                TextView titleView = ((FragmentRewardsBinding)binding).appBar.getBinding().titleView;
                Intrinsics.checkNotNull(integer);
                titleView.setText(LogUtil.formatInteger(integer.intValue()));
                return Unit.INSTANCE;
            }
            default: {
                // An ApiError taken from the event is handed to checkAccess with true; a null take
                // leaves the fragment unchanged.
                ApiError apiError = (ApiError)((SingleUseValue)obj).take();
                if (apiError == null) return Unit.INSTANCE;
                this.fragment.checkAccess(apiError, true);
                return Unit.INSTANCE;
            }
        }
    }
}
