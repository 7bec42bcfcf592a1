package app.ui.adapters;

import android.widget.ImageView;

import androidx.recyclerview.widget.q0_2;

import com.tormera.ui_utils.extension.ViewVisibilityKt;
import app.home.announcement.CarSelectionReference;
import app.parking.Car;
import com.weldavik.app.databinding.ItemCarBinding;

/**
 * Car list that shows a checkbox instead of the arrow and marks one row as selected.
 */
public final class CarSelectAdapter extends CarAdapter {
    /**
     * Starts at 0, so the first row appears selected until this is changed. The checkboxes only
     * update when the affected rows are rebound.
     */
    public int selectedPosition;

    public CarSelectAdapter(CarSelectionReference actionListener) {
        super(actionListener);
    }

    @Override // app.ui.adapters.CarAdapter
    public final void bindItem(CarViewHolder carViewHolder, int position) {
        carViewHolder.bind((Car) this.items.get(position));
        ItemCarBinding itemCarBinding = carViewHolder.binding;
        ImageView imageviewArrow = itemCarBinding.imageviewArrow;
        ViewVisibilityKt.hide(imageviewArrow);
        ImageView imageviewCheckbox = itemCarBinding.imageviewCheckbox;
        ViewVisibilityKt.show(imageviewCheckbox);
        // Only the row at selectedPosition is checked; every other bound row is cleared.
        imageviewCheckbox.setSelected(position == this.selectedPosition);
    }

    @Override // androidx.recyclerview.widget.P_2
    public final void i(q0_2 holder, int position) {
        bindItem((CarViewHolder) holder, position);
    }
}
