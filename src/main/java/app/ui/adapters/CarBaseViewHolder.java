/*
 * Common base for the car list's holders. It reads the row view's Resources once, and each
 * subclass fills the row from a Car in bind.
 */
package app.ui.adapters;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldavik.app.model.parking.Car;

public abstract class CarBaseViewHolder extends RecyclerView.ViewHolder {
    public final Resources resources;

    public CarBaseViewHolder(View viewGroup) {
        super(viewGroup);
        Resources resources = viewGroup.getResources();
        this.resources = resources;
    }

    public abstract void bind(Car item);
}
