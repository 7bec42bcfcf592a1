/*
 * Holds one inflated licence-plate binding and uses its shadowLayout1 view as the row's item view.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.weldavik.app.databinding.ItemLicencePlateBinding;

public final class LicencePlateViewHolder extends RecyclerView.ViewHolder {
    public final ItemLicencePlateBinding binding;

    public LicencePlateViewHolder(ItemLicencePlateBinding binding) {
        super(binding.shadowLayout1);
        this.binding = binding;
    }
}
