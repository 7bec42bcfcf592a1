/*
 * Car list adapter that binds each Car through the base holder and then hides the checkbox, the
 * payment-method label and value, and the pending-verification text. applyMargin sets the shadow
 * card's layout params: wrap width with a left spacing for several cars, and match-parent width
 * for a single car.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.home.announcement.CarSelectionReference;
import app.parking.Car;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.databinding.ItemCarBinding;
import com.weldavik.app.widget.base.ShadowLayout;
import utils.DimenUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

public final class CarAdapter2 extends CarAdapter {
    public CarAdapter2(CarSelectionReference carSelectionReference) {
        super(carSelectionReference);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Assumes every holder here is a CarViewHolder. Any other type throws ClassCastException.
        bindItem((CarViewHolder) viewHolder, i);
    }

    @Override
    public final boolean applyMargin(ShadowLayout shadowLayout, int i, int i2, int i3) {
        int startMargin = 0;
        // Position 0 gets no left margin and every other position gets spacing_m.
        if (i != 0) {
            Context context = shadowLayout.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            startMargin = (int) DimenUtils.getDimension(context, R.dimen.spacing_m);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // With 3 cars: position 0 gets -2 (the WRAP_CONTENT value) and left margin 0, position 1
        // gets -2 and left margin spacing_m. With 1 car it gets -1 (MATCH_PARENT) and no margin is
        // set.
        if (this.items.size() > 1) {
            marginLayoutParams = new c0.g_2(-2);
            // Only the left margin changes. The other three are copied from the new params.
            marginLayoutParams.setMargins(startMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        } else {
            marginLayoutParams = new c0.g_2(-1);
        }
        shadowLayout.setLayoutParams(marginLayoutParams);
        return true;
    }

    @Override
    public final void bindItem(CarViewHolder carViewHolder, int i) {
        // The base bind runs first, so the hides below win over anything it shows.
        carViewHolder.bind((Car) this.items.get(i));
        ItemCarBinding binding = carViewHolder.binding;
        ImageView imageView = binding.imageviewCheckbox;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "imageviewCheckbox");
        ViewVisibilityKt.hide(imageView);
        DSTextView labelText = binding.textviewPaymentMethodLabel;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(labelText, "textviewPaymentMethodLabel");
        ViewVisibilityKt.hide(labelText);
        DSTextView valueText = binding.textviewPaymentMethodValue;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(valueText, "textviewPaymentMethodValue");
        ViewVisibilityKt.hide(valueText);
        DSTextView pendingText = binding.textviewPendingVerification;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pendingText, "textviewPendingVerification");
        ViewVisibilityKt.hide(pendingText);
    }
}
