package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Re-usable {@link RecyclerView.ViewHolder} that exposes its {@link q1.a_2} view binding.
 *
 * @see BaseBindingAdapter
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final q1.a_2 binding;

    public BindingViewHolder(q1.a_2 binding) {
        // The view returned by binding.b() becomes this holder's itemView.
        super(binding.b());
        this.binding = binding;
    }
}
