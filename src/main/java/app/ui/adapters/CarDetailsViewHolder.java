/*
 * Fills a car-details row. The terms text is set up with the adapter's plate number, and three
 * parking action buttons are styled through CarListAdapter's static helpers. All three helpers get
 * the same flag, true unless the car is suspended, so the buttons always agree on the car's
 * suspension state.
 */
package app.ui.adapters;

import app.callbacks.TncLinkCallback;
import app.extensions.PaymentMethodsKt;
import com.weldavik.app.model.parking.Car;
import app.ui2.ViewHelper;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.databinding.ItemCarDetailsBinding;
import com.weldavik.app.databinding.ItemMemberParkingActionBinding;

public final class CarDetailsViewHolder extends CarBaseViewHolder {
    public final CarListAdapter adapter;
    public final ItemCarDetailsBinding binding;

    public CarDetailsViewHolder(CarListAdapter adapter, ItemCarDetailsBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void bind(Car item) {
        DSTextView textviewTnc = this.binding.textviewTnc;
        // The holder itself is passed to TncLinkCallback with 14; the other car holders use 15 and
        // 16 with the same class.
        ViewHelper.instantAppCache(textviewTnc, this.adapter.plateNumber, new TncLinkCallback(14, this), 2);
        boolean isValidated = !item.isSuspended();
        ItemMemberParkingActionBinding buttonParkingMethod = this.binding.buttonParkingMethod;
        // Only the payment-method button also gets text: the car's payment method rendered with
        // the row's context.
        CarListAdapter.bindMessageState(this.adapter, buttonParkingMethod, isValidated, PaymentMethodsKt.displayText(item.getPaymentMethod(), this.binding.getRoot().getContext()));
        ItemMemberParkingActionBinding buttonParkingSettings = this.binding.buttonParkingSettings;
        CarListAdapter.bindErrorState(this.adapter, buttonParkingSettings, isValidated);
        ItemMemberParkingActionBinding buttonParkingHistory = this.binding.buttonParkingHistory;
        CarListAdapter.bindNoCarState(this.adapter, buttonParkingHistory, isValidated);
    }
}
