package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Re-usable {@link RecyclerView.ViewHolder} that exposes its {@link ViewBinding} view binding.
 *
 * @see StatefulPagingAdapter
 */
public final class BindingStateViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public BindingStateViewHolder(ViewBinding binding) {
        // The view returned by binding.getRoot() becomes the itemView of this holder.
        super(binding.getRoot());
        this.binding = binding;
    }
}
