/*
 * Fills a car row whose input field shows the car's verification binding, with two parking action
 * buttons below. The verification type chooses the field's text and hint. An OCTOPUS binding is
 * shown as stored. A CREDIT_CARD binding is rebuilt from three pieces around fixed masking text.
 * Any other type clears the field. Both buttons get the same flag, true unless the car is
 * suspended.
 */
package app.ui.adapters;

import H5.j6_2;

import android.content.Context;
import android.widget.TextView;

import app.callbacks.TncLinkCallback;
import app.extensions.PaymentMethodsKt;
import com.weldavik.app.model.parking.Car;
import app.ui2.ViewHelper;

import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.databinding.ItemCarPendingBinding;
import com.weldavik.app.databinding.ItemMemberParkingActionBinding;
import com.weldavik.app.widget.base.EditText;

public final class PendingCarViewHolder extends CarBaseViewHolder {
    public final CarListAdapter adapter;
    public final ItemCarPendingBinding binding;

    public PendingCarViewHolder(CarListAdapter adapter, ItemCarPendingBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void bind(Car item) {
        ItemCarPendingBinding binding = this.binding;
        DSTextView textviewTnc = binding.textviewTnc;
        // Here TncLinkCallback gets the binding, while the other car holders pass the holder
        // itself.
        ViewHelper.instantAppCache(textviewTnc, this.adapter.plateNumber, new TncLinkCallback(16, binding), 2);
        EditText editText = binding.inputField;
        TextView editText2 = editText.getBinding().editText;
        Context context = editText.getBinding().getRoot().getContext();
        // The text color is resolved against the input field's own context, set again on every
        // bind.
        editText2.setTextColor(h0.b_2.a(context, 2131099803));
        // A null verification type throws NullPointerException at this switch. Types other than
        // the two cases clear the field's text and hint.
        switch (item.getVerificationType()) {
            case OCTOPUS: {
                editText.setText(item.getVerificationBinding());
                String string = this.resources.getString(2132017785);
                editText.setHint(string);
                break;
            }
            case CREDIT_CARD: {
                // Card number shown in groups with the hidden middle digits masked
                editText.setText(vg.h_2.N(item.getVerificationBinding(), j6_2.e(0, 4)) + " " + vg.h_2.N(item.getVerificationBinding(), j6_2.e(4, 6)) + "** **** " + vg.h_2.N(item.getVerificationBinding(), j6_2.e(6, 10)));
                String string = this.resources.getString(2132017762);
                editText.setHint(string);
                break;
            }
            default:
                editText.setText("");
                editText.setHint("");
                break;
        }
        // Unlike the other car holders, this row binds no history button.
        boolean isValidated = !item.isSuspended();
        ItemMemberParkingActionBinding buttonParkingMethod = binding.buttonParkingMethod;
        CarListAdapter.bindMessageState(this.adapter, buttonParkingMethod, isValidated, PaymentMethodsKt.displayText(item.getPaymentMethod(), binding.getRoot().getContext()));
        ItemMemberParkingActionBinding buttonParkingSettings = binding.buttonParkingSettings;
        CarListAdapter.bindErrorState(this.adapter, buttonParkingSettings, isValidated);
    }
}
