/*
 * Handles button events for the car detail screen as an RxJava Consumer whose type picks the
 * action. Type 0 goes back. Any other type reads the view model's current checkout state and then
 * removes the car, checks out, or reloads the detail, logging that branch's analytics event first.
 * For checkout, the coupons and amount of the car in totals decide which view model coroutine
 * object is handed to A_2.p together with the view model scope.
 */
package app.mycar.ui;

import app.viewmodel.ActionTypeObject;
import parking.CheckoutState;
import app.viewmodel.CheckoutStateStub;
import app.viewmodel.EmitLoadingAction;
import app.viewmodel.EmitSuccessAction;
import app.viewmodel.NotifyStartedTask;
import app.viewmodel.ParkingViewModel;
import app.viewmodel.ReadyToCheckout;
import app.viewmodel.ValidatePriceCoroutine;

import androidx.lifecycle.ViewModelKt;

import com.weldavik.app.model.rewards.Reward;
import com.weldavik.app.view.parking.mycar.MyCarDetailFragment;

import java.util.Collection;
import java.util.List;

import app.screen.TrackingName;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.parking.Car;
import app.parking.ParkingDetail;
import app.core.AnalyticsTracker;
import xg.A_2;

public final class MyCarDetailActionConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int type;
    public final MyCarDetailFragment fragment;

    /**
     * A type of 0 selects the back action; every other value selects the state-driven branch in
     * accept.
     */
    public MyCarDetailActionConsumer(MyCarDetailFragment myCarDetailFragment, int i) {
        this.type = i;
        this.fragment = myCarDetailFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                // Both branches require a non-null Unit item; a null throws from
                // checkNotNullParameter before any action runs.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                this.fragment.goBack();
                return;
            default:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                MyCarDetailFragment myCarDetailFragment = this.fragment;
                // A null state, or any state other than REMOVE_CAR, ReadyToCheckout and
                // REFRESH_REQUIRED, matches none of the checks below, so the event does nothing.
                CheckoutState checkoutState = (CheckoutState) myCarDetailFragment.getParkingViewModel().parkingStatusState.d();
                if (Intrinsics.areEqual(checkoutState, CheckoutStateStub.REMOVE_CAR)) {
                    ((AnalyticsTracker) myCarDetailFragment.getAnalytics()).logViewItem(TrackingName.EVENT_PARKING_REMOVE_CAR, "");
                    ParkingViewModel parkingViewModel = myCarDetailFragment.getParkingViewModel();
                    parkingViewModel.getClass();
                    A_2.p(ViewModelKt.getViewModelScope(parkingViewModel), null, null, new EmitLoadingAction(parkingViewModel, null), 3);
                } else if (checkoutState instanceof ReadyToCheckout) {
                    myCarDetailFragment.getParkingViewModel().refreshEvent.l(ActionTypeObject.Primary);
                    ((AnalyticsTracker) myCarDetailFragment.getAnalytics()).logViewItem(TrackingName.EVENT_PARKING_CHECKOUT, "");
                    Car car = (Car) myCarDetailFragment.getParkingViewModel().totals.d();
                    ParkingDetail parkingInfo;
                    List coupons;
                    // This is true only when the totals car, its parking info and its coupon list
                    // are all present and the list has at least one entry; any missing link gives
                    // false.
                    boolean z2 = car != null && (parkingInfo = car.getParkingInfo()) != null && (coupons = parkingInfo.getCoupons()) != null && !((Collection) coupons).isEmpty();
                    Car car2 = (Car) myCarDetailFragment.getParkingViewModel().totals.d();
                    boolean z = false;
                    if (car2 != null) {
                        ParkingDetail parkingInfo2 = car2.getParkingInfo();
                        if (parkingInfo2 != null) {
                            List list = parkingInfo2.getCoupons();
                            if (list != null) {
                                // total number of coupons applied across all rewards
                                int i = 0;
                                for (Reward reward : (List<Reward>) list) {
                                    Integer couponQuantity = reward.getCouponQuantity();
                                    i += couponQuantity != null ? couponQuantity.intValue() : 0;
                                }
                                // A null quantity counts as 0, so rewards with quantities 2, null
                                // and 2 add up to 4, which is over 3 and sets z; a total of
                                // exactly 3 does not.
                                z = i > 3;
                            }
                        }
                    }
                    Car car3 = (Car) myCarDetailFragment.getParkingViewModel().totals.d();
                    ParkingDetail parkingInfo3;
                    double amount;
                    // With no car or no parking info, amount stays at 0.0, which makes z5 true
                    // just as a real zero amount would.
                    if (car3 != null && (parkingInfo3 = car3.getParkingInfo()) != null) {
                        amount = parkingInfo3.getAmount();
                    } else {
                        amount = 0.0;
                    }
                    boolean z5 = amount == 0.0;
                    // The checks run in priority order. More than three coupons wins even when the
                    // amount is zero. Otherwise a zero amount or any coupon entry picks
                    // NotifyStartedTask, and only a non-zero amount with no coupon entries reaches
                    // ValidatePriceCoroutine. Example: one coupon of quantity 1 with an amount of
                    // 12.5 gives z false and z2 true, so NotifyStartedTask.
                    if (z) {
                        ParkingViewModel parkingViewModel2 = myCarDetailFragment.getParkingViewModel();
                        parkingViewModel2.getClass();
                        A_2.p(ViewModelKt.getViewModelScope(parkingViewModel2), null, null, new EmitSuccessAction(parkingViewModel2, null), 3);
                    } else if (z5 || z2) {
                        ParkingViewModel parkingViewModel3 = myCarDetailFragment.getParkingViewModel();
                        parkingViewModel3.getClass();
                        A_2.p(ViewModelKt.getViewModelScope(parkingViewModel3), null, null, new NotifyStartedTask(parkingViewModel3, null), 3);
                    } else {
                        ParkingViewModel parkingViewModel4 = myCarDetailFragment.getParkingViewModel();
                        parkingViewModel4.getClass();
                        A_2.p(ViewModelKt.getViewModelScope(parkingViewModel4), null, null, new ValidatePriceCoroutine(parkingViewModel4, null), 3);
                    }
                } else if (Intrinsics.areEqual(checkoutState, CheckoutStateStub.REFRESH_REQUIRED)) {
                    ((AnalyticsTracker) myCarDetailFragment.getAnalytics()).logViewItem(TrackingName.EVENT_PARKING_CHECKOUT_REFRESH, "");
                    // REFRESH_REQUIRED reloads the selected detail directly instead of handing a
                    // coroutine to A_2.p.
                    ParkingViewModel.loadSelectedDetail(myCarDetailFragment.getParkingViewModel());
                }
                return;
        }
    }
}
