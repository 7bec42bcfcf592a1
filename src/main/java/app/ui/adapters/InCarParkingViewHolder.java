/*
 * Fills the row for a car with a parking session. The row shows the entry time, a duration, the
 * coupon list, a coupon-check button, the card border, a suspension-dependent view and three
 * parking action buttons. bind calls a() on any stored job and then updateTimer. updateTimer
 * either writes a fixed drive-in-to-exit duration for overdue cars or passes a new
 * ParkingStatusLoop to xg.A_2.p and keeps the result in job. One CarCouponAdapter is created per
 * holder and given fresh items on every bind.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TncLinkCallback;
import app.dialog.DateFormats;
import app.dialog.LogUtil;
import app.extensions.PaymentMethodsKt;
import app.extensions.RecyclerViewsKt;
import com.tormera.ui_utils.extension.ViewVisibilityKt;
import com.weldavik.app.model.parking.Car;
import com.weldavik.app.model.parking.ParkingDetail;
import app.ui2.ViewHelper;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.card.MaterialCardView;
import com.weldavik.app.databinding.ItemInCarParkingBinding;
import com.weldavik.app.databinding.ItemMemberParkingActionBinding;

import java.util.List;

import kotlin.collections.EmptyList;

public final class InCarParkingViewHolder extends CarBaseViewHolder {
    /**
     * Written only by updateTimer; read there and at the start of bind.
     */
    public xg.r0_2 job;
    /**
     * Created on the first bind and kept across rebinds, so the adapter's couponClickListener is
     * captured once per holder.
     */
    public CarCouponAdapter couponAdapter;
    public final CarListAdapter adapter;
    public final ItemInCarParkingBinding binding;

    public InCarParkingViewHolder(CarListAdapter adapter, ItemInCarParkingBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void bind(Car item) {
        xg.k0_2 currentJob = this.job;
        if (currentJob != null) {
            // a(null) is called on the previous car's job before any part of the row is rewritten.
            currentJob.a(null);
        }
        boolean isValidated = !item.isSuspended();
        ParkingDetail parkingInfo = item.getParkingInfo();
        // True when there is no parking info or no checkout time. Example: a car with a checkout
        // time gives false, which disables the button and turns on coupon delete mode.
        boolean notCheckedOut = (parkingInfo != null ? parkingInfo.getCheckoutTime() : null) == null;
        updateTimer(item);
        ItemInCarParkingBinding itemInCarParkingBinding = this.binding;
        TextView textView = itemInCarParkingBinding.textView1;
        ParkingDetail parkingInfo2 = item.getParkingInfo();
        // Unlike the checkout test above, this requires the drive-in time to be present whenever
        // parking info exists; without parking info the text is cleared.
        textView.setText(parkingInfo2 != null ? DateFormats.formatHourMinute(parkingInfo2.getDriveInTime()) : "");
        // Lazy creation means later binds reuse the same adapter instead of building a new one
        // each time.
        if (this.couponAdapter == null) {
            this.couponAdapter = new CarCouponAdapter(this.adapter.couponClickListener);
        }
        RecyclerView recyclerviewCoupon = itemInCarParkingBinding.recyclerviewCoupon;
        CarCouponAdapter carCouponAdapter = this.couponAdapter;
        // Missing parking info or a null coupon list both become an empty list, so setItems never
        // receives null.
        List coupons = parkingInfo2 != null ? parkingInfo2.getCoupons() : null;
        if (coupons == null) {
            coupons = EmptyList.INSTANCE;
        }
        carCouponAdapter.setItems(coupons);
        // Example: a car not yet checked out and not suspended gives false; checking out or being
        // suspended turns delete mode on.
        carCouponAdapter.setDeleteMode(!notCheckedOut || item.isSuspended());
        // The coupon list is set up again on every bind with the same adapter instance.
        RecyclerViewsKt.setup(recyclerviewCoupon, carCouponAdapter, 2131230931, true, 2);
        DSTextView textviewTnc = itemInCarParkingBinding.textviewTnc;
        ViewHelper.instantAppCache(textviewTnc, this.adapter.plateNumber, new TncLinkCallback(15, this), 2);
        View button = itemInCarParkingBinding.button;
        // Suspended cars get no button. Other cars see it, but it is enabled only before checkout.
        if (isValidated) {
            ViewVisibilityKt.show(button);
            button.setEnabled(notCheckedOut);
            xe.b_2 clicks = H5.g0_2.a(button);
            // Every bind builds a new CarActionConsumer with id 0, which opens the coupon check
            // for the selected car, and registers it on the button through g.
            CarActionConsumer carActionConsumer = new CarActionConsumer(this.adapter, 0);
            d7.c_2 onError = Ce.b_2.e;
            clicks.g(new Ee.b_2(carActionConsumer, onError));
        } else {
            ViewVisibilityKt.hide(button);
        }
        MaterialCardView materialCardView = itemInCarParkingBinding.shadowLayout.getBinding().cardView;
        // Border and clickability are set the same way whatever the car's state.
        materialCardView.setClickable(false);
        materialCardView.setStrokeWidth(ViewVisibilityKt.dp(1).intValue());
        materialCardView.setStrokeColor(Color.parseColor("#DCDCDC"));
        // The extra view is shown only for suspended cars and hidden otherwise, so a recycled row
        // never keeps it by mistake.
        if (item.isSuspended()) {
            View view = itemInCarParkingBinding.view;
            ViewVisibilityKt.show(view);
        } else {
            View view2 = itemInCarParkingBinding.view;
            ViewVisibilityKt.hide(view2);
        }
        ItemMemberParkingActionBinding buttonParkingMethod = itemInCarParkingBinding.buttonParkingMethod;
        CarListAdapter carListAdapter2 = this.adapter;
        // The three helpers share one flag, matching CarDetailsViewHolder's use of them.
        CarListAdapter.bindMessageState(carListAdapter2, buttonParkingMethod, isValidated, PaymentMethodsKt.displayText(item.getPaymentMethod(), this.binding.getRoot().getContext()));
        ItemMemberParkingActionBinding buttonParkingSettings = itemInCarParkingBinding.buttonParkingSettings;
        CarListAdapter.bindErrorState(carListAdapter2, buttonParkingSettings, isValidated);
        ItemMemberParkingActionBinding buttonParkingHistory = itemInCarParkingBinding.buttonParkingHistory;
        CarListAdapter.bindNoCarState(carListAdapter2, buttonParkingHistory, isValidated);
    }

    public final void updateTimer(Car item) {
        // Overdue cars never reach the job-building code below, so no new job is built for them.
        if (item.getSuspendType() == Car.SuspendType.OVERDUE) {
            // Overdue: show the fixed duration from drive-in to exit instead of a running timer
            if (item.getParkingInfo() != null) {
                ParkingDetail parkingInfo = item.getParkingInfo();
                // With no parking info or no exit time, textView2 keeps whatever text an earlier
                // bind left there.
                if (parkingInfo.getExitAt() != null) {
                    ItemInCarParkingBinding itemInCarParkingBinding = this.binding;
                    // Example: drive-in and exit ten minutes apart give 600000 ms, formatted with
                    // false as the first argument. getDriveInTime must be non-null here, or
                    // getTime throws NullPointerException.
                    String formatDuration = LogUtil.formatDuration(false, item.getParkingInfo().getExitAt().getTime() - item.getParkingInfo().getDriveInTime().getTime());
                    itemInCarParkingBinding.textView2.setText(formatDuration);
                    return;
                }
                return;
            }
            return;
        }
        // This reduces to returning only when job is non-null and b() is true. A new job is built
        // when there is none or when b() is false.
        if ((this.job == null || this.job.b()) && this.job != null) {
            return;
        }
        // ParkingStatusLoop receives the car and this holder.
        xg.r0_2 launched = xg.A_2.p(
                xg.A_2.b(kotlinx.coroutines.Dispatchers.getDefault()),
                null,
                null,
                new ParkingStatusLoop(item, this, null),
                3);
        // X() is called on the result before it is stored, so bind and this method later see the
        // same object.
        launched.X();
        this.job = launched;
    }
}
