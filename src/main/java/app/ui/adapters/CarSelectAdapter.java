/*
 * Extends CarAdapter so that each car row also shows its logoImage view, marked as selected only
 * at selectedPosition; onBindViewHolder routes all binding through bindItem.
 */
package app.ui.adapters;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormera.ui_utils.extension.ViewVisibilityKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.weldavik.app.model.parking.Car;
import com.weldavik.app.databinding.ItemCarBinding;

public final class CarSelectAdapter extends CarAdapter {
    /**
     * Java initialises this to 0, so the first row is selected until the field changes; a position
     * outside the list selects no row.
     */
    public int selectedPosition;

    public CarSelectAdapter(Function1<Integer, Unit> actionListener) {
        super(actionListener);
    }

    @Override // app.ui.adapters.CarAdapter
    public final void bindItem(CarViewHolder carViewHolder, int position) {
        carViewHolder.bind((Car) this.items.get(position));
        ItemCarBinding itemCarBinding = carViewHolder.binding;
        ImageView imageviewCheckbox = itemCarBinding.logoImage;
        ViewVisibilityKt.show(imageviewCheckbox);
        imageviewCheckbox.setSelected(position == this.selectedPosition);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CarViewHolder) holder, position);
    }
}
