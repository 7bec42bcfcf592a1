/*
 * Supplies objects for dependency lookup in ParkingInfoFragment, chosen by kind. Kind 0 resolves a
 * ParkingViewModel from the host activity's ViewModelStore, creation extras and scope. Any other
 * kind wraps the fragment's current ParkingViewModel in a ParametersHolder.
 */
package app.parking3;

import helpers.ActivityHolderFactory;
import helpers.ViewModelResolver;

import app.viewmodel.ParkingViewModel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.weldavik.app.view.parking.info.ParkingInfoFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.lambda.ArrayUtils;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import parameters.ParametersHolder;

import kotlin.reflect.KClass;

import scope.Scope;

public final class ParkingInfoViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final ParkingInfoFragment fragment;

    public ParkingInfoViewModelProvider(int kind, ParkingInfoFragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            // The single parameter is the fragment's ParkingViewModel, taken from its
            // parkingViewModel holder.
            Object[] values = {(ParkingViewModel) fragment.parkingViewModel.getValue()};
            return new ParametersHolder(2, ArrayUtils.toMutableList(values));
        } else {
            ParkingInfoFragment fragment = this.fragment;
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this must run while it is.
            ComponentActivity owner = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(owner, "requireActivity(...)");
            // Using the activity's store rather than the fragment's ties the view model to the
            // activity and lets fragments that resolve it the same way share one instance.
            ViewModelStore store = owner.getViewModelStore();
            CreationExtras extras = owner.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
            Scope scope = ActivityHolderFactory.getScope(owner);
            KClass b = Reflection.getOrCreateKotlinClass(ParkingViewModel.class);
            Intrinsics.checkNotNull(store);
            return (ParkingViewModel) ViewModelResolver.resolveViewModel(b, store, extras, null, scope, null);
        }
    }
}
