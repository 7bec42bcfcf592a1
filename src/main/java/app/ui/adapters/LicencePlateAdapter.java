/*
 * Shows each car's registration plate in its own list row, inflated from the licence-plate layout
 * and wrapped in LicencePlateViewHolder. The shadow's corner radius is read from a dimension
 * resource, using the bound row's context, on every bind.
 */
package app.ui.adapters;

import app.parking.Car;
import utils.DimenUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weldavik.app.databinding.ItemLicencePlateBinding;

import java.util.List;

public final class LicencePlateAdapter extends RecyclerView.Adapter<LicencePlateViewHolder> {
    /**
     * Must be assigned before the list asks for its count, because getItemCount calls size on it
     * without a null check.
     */
    public List<Car> licencePlates;

    @Override
    public final int getItemCount() {
        return licencePlates.size();
    }

    @Override
    public final void onBindViewHolder(LicencePlateViewHolder holder, final int position) {
        final Car car = licencePlates.get(position);
        ItemLicencePlateBinding binding = holder.binding;
        binding.textView.setText(car.getRegistrationPlate());
        Context context = holder.itemView.getContext();
        float cornerRadius = DimenUtils.getDimension(context, 2131166104);
        binding.shadowLayout2.setRadius(cornerRadius);
    }

    @Override
    public final LicencePlateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLicencePlateBinding binding = ItemLicencePlateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LicencePlateViewHolder(binding);
    }
}
