package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Re-usable {@link RecyclerView.ViewHolder} that exposes its {@link ViewBinding} view binding.
 *
 * @see BaseBindingAdapter
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public BindingViewHolder(ViewBinding binding) {
        // The view returned by binding.getRoot() becomes this holder's itemView.
        super(binding.getRoot());
        this.binding = binding;
    }
}
