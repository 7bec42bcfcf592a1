/*
 * Sends the user to one of two destinations of the car detail fragment that owns the adapter's
 * action listener when an event arrives. The id fixed at construction chooses the route.
 */
package app.ui.adapters;

import android.os.Bundle;

import app.core.AnalyticsTracker;
import app.screen.TrackingName;
import app.viewmodel.ActionTypeObject;

import com.weldavik.app.view.parking.mycar.MyCarDetailFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class CarActionConsumer implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Fixed for the life of the instance. Zero takes the coupon-check branch and every other value
     * takes the default branch.
     */
    public final int actionId;
    /**
     * Its actionListener.owner must be a MyCarDetailFragment, or both casts in accept throw
     * ClassCastException.
     */
    public final CarListAdapter parent;

    public CarActionConsumer(CarListAdapter carListAdapter, int i) {
        this.actionId = i;
        this.parent = carListAdapter;
    }

    // Action 0 opens the coupon check for the selected car; any other id opens the parking action screen
    @Override
    public final void accept(Object p0) {
        // The emitted value p0 is never read; only actionId decides the route.
        switch (this.actionId) {
            case 0:
                MyCarDetailFragment fragment = (MyCarDetailFragment) this.parent.actionListener.owner;
                AnalyticsTracker tracker = fragment.getAnalyticsTracker();
                tracker.track(TrackingName.EVENT_PARKING_CHECK_COUPONS, "");
                androidx.navigation.NavController navController = NavHostFragment.findNavController(fragment);
                // The selected index is read when the event arrives, not at construction, so the
                // bundle carries whichever car is selected at that moment. A null value throws
                // NullPointerException on intValue.
                int intValue = ((Number) fragment.getViewModel().selectedCarIndex.d()).intValue();
                Bundle bundle = new Bundle();
                bundle.putInt("carIndex", intValue);
                navController.navigate(2131427465, bundle, null, null);
                return;
            default:
                MyCarDetailFragment fragment2 = (MyCarDetailFragment) this.parent.actionListener.owner;
                // The view model is given Tertiary before navigation starts.
                fragment2.getViewModel().parkingAction.l(ActionTypeObject.Tertiary);
                X0.a0_2.o(NavHostFragment.findNavController(fragment2), 2131427500, null, null);
                return;
        }
    }
}
