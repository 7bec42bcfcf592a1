/*
 * Wraps one of three fragment actions that take an int position, so the same object can be passed
 * wherever a FunctionAdapter is expected. The kind field picks the target type and action: 0 for
 * HomeFragment, 1 for ParkingCouponSelectCarFragment, and any other value for MyCarListFragment.
 * b(position) runs the action directly, while getFunctionDelegate() builds a matching Kotlin
 * function reference that equals() and hashCode() compare. The target must be an instance of the
 * class its kind expects, or the casts throw ClassCastException.
 */
package app.home.announcement;

import androidx.navigation.fragment.NavHostFragment;

import androidx.lifecycle.ViewModelKt;

import com.weldavik.app.R;
import com.weldavik.app.view.home.HomeFragment;
import com.weldavik.app.view.parking.coupon.ParkingCouponSelectCarFragment;
import com.weldavik.app.view.parking.mycar.MyCarListFragment;
import com.weldavik.app.view.parking.mycar.MyCarStartDestination;

import app.ui.adapters.CarSelectAdapter;
import app.view.base.BaseFragment;
import navigation.MyCarDirections;
import app.viewmodel.ParkingViewModel;
import parking.SelectCarTask;
import util.SharedUtils;

import xg.A_2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.FunctionAdapter;

public final class CarSelectionReference implements FunctionAdapter {
    // Selects which fragment method this reference stands for.
    public final int kind;
    public final BaseFragment target;

    public CarSelectionReference(int kind, BaseFragment target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a new arity-1 reference on each call; the name and the "(I)V" signature describe a
     * method that takes one int and returns void.
     */
    public final kotlin.Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return new FunctionReferenceImpl(1, (HomeFragment) this.target, HomeFragment.class, "navigateToInCarParking", "navigateToInCarParking(I)V", 0);
            case 1:
                return new FunctionReferenceImpl(1, (ParkingCouponSelectCarFragment) this.target, ParkingCouponSelectCarFragment.class, "selectCar", "selectCar(I)V", 0);
            default:
                return new FunctionReferenceImpl(1, (MyCarListFragment) this.target, MyCarListFragment.class, "navigateToCarDetail", "navigateToCarDetail(I)V", 0);
        }
    }

    /**
     * Runs the action for kind on position; the checked Exception from the selection branch
     * escapes through rethrow, since b declares no throws clause.
     */
    public final void b(int position) {
        try {
            switch (this.kind) {
                case 0:
                    HomeFragment homeFragment = (HomeFragment) this.target;
                    // The result is discarded; the call only makes a null target throw
                    // NullPointerException before navigating.
                    homeFragment.getClass();
                    NavHostFragment.findNavController(homeFragment).navigate(new MyCarDirections(position, MyCarStartDestination.DETAIL));
                    return;
                case 1:
                    CarSelectAdapter adapter = ((ParkingCouponSelectCarFragment) this.target).adapter;
                    if (adapter != null) {
                        // With 3 items, position 2 passes this check and position 3 throws the
                        // Exception below.
                        if (position < adapter.items.size()) {
                            // The old selection is kept so that g is called for both the
                            // previously selected and the newly selected position.
                            int previous = adapter.selectedPosition;
                            adapter.selectedPosition = position;
                            adapter.g(previous);
                            adapter.g(position);
                            return;
                        }
                        throw new Exception("Selected Item larger than item count");
                    }
                    // An unset adapter raises UninitializedPropertyAccessException naming
                    // "adapter", so the throw null after it is never reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                default:
                    MyCarListFragment myCarListFragment = (MyCarListFragment) this.target;
                    ParkingViewModel parkingViewModel = myCarListFragment.getParkingViewModel();
                    parkingViewModel.getClass();
                    // The selection task is handed to A_2.p with the view model's scope before
                    // navigation to the parking destination starts.
                    A_2.p(ViewModelKt.getViewModelScope(parkingViewModel), null, null, new SelectCarTask(parkingViewModel, position, true, null), 3);
                    SharedUtils.navigate(NavHostFragment.findNavController(myCarListFragment), R.id.parking, null, null);
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // The CarSelectionReference check means another FunctionAdapter type never equals
                // this one, even with the same delegate; all three branches compare the same way.
                if (!(obj instanceof CarSelectionReference) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                if (!(obj instanceof CarSelectionReference) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
            default:
                if (!(obj instanceof CarSelectionReference) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    /**
     * Derived from the same delegate as equals(), so references that compare equal also produce
     * equal hashes.
     */
    public int hashCode() {
        switch (this.kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            case 1:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
