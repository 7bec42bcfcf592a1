package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Re-usable {@link RecyclerView.ViewHolder} that exposes its {@link q1.a_2} view binding.
 *
 * @see StatefulPagingAdapter
 */
public final class BindingStateViewHolder extends RecyclerView.ViewHolder {
    public final q1.a_2 binding;

    public BindingStateViewHolder(q1.a_2 binding) {
        // The view returned by binding.b() becomes the itemView of this holder.
        super(binding.b());
        this.binding = binding;
    }
}
