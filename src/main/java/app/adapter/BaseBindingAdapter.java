package app.adapter;

import kotlin.collections.CollectionsKt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.CheckboxItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.viewbinding.ViewBinding;

/**
 * Re-usable {@link RecyclerView.Adapter} to be used with view binding.
 *
 * <p>The following steps need to be done to integrate this adapter:
 * <ul>
 *   <li>Implement [createBinding].
 *   <p>Here you will need to inflate and return the view-binding for the
 * given view type using the given [LayoutInflater].</li>
 *   <li>Implement [bindView].
 *   <p>Here you will need to retrieve the view-binding of the given
 * [BindingViewHolder] and bind the given item to it.</li>
 * </ul>
 *
 * @see PaymentSlipViewItem
 * @see BindingViewHolder
 */
public abstract class BaseBindingAdapter extends RecyclerView.Adapter {
    public List items;

    public BaseBindingAdapter() {
        // Without a list, the adapter starts empty on a new ArrayList.
        this(new ArrayList());
    }

    public BaseBindingAdapter(List list) {
        super();
        this.items = list;
    }

    public RecyclerView recyclerView;

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept only while attached, so getSpanCount falls back to 1 after detaching.
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewBinding binding = createBinding(layoutInflater, viewType, parent);
        return new BindingViewHolder(binding);
    }

    public abstract ViewBinding createBinding(LayoutInflater inflater, int viewType, ViewGroup parent);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because the final onCreateViewHolder only creates
        // BindingViewHolder instances.
        this.bindItem((BindingViewHolder) holder, position);
    }

    public abstract void bindView(BindingViewHolder holder, Object item, int position);

    public void bindItem(BindingViewHolder holder, int position) {
        this.bindView(holder, this.items.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type, so createBinding receives the adapter position as
        // viewType and a holder is only reused for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * @param position The position of the item that should be returned.
     * @return The item of the given position or null if it did not exist.
     */
    public final Object getItem(int position) {
        // With 3 items, position 3 gives 4 > 3 and returns null; negative positions are not caught
        // here and reach items.get.
        if (position + 1 > this.getItemCount()) {
            return null;
        }
        return this.items.get(position);
    }

    public void setItems(Collection list) {
        // The new list replaces the old one wholesale, so every visible row is rebound.
        this.items = CollectionsKt.toMutableList(list);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the current span-count.
     *
     * @return The span-count of the attached {@link GridLayoutManager},
     * otherwise the default value, 1.
     */
    public final int getSpanCount() {
        RecyclerView recyclerView = this.recyclerView;
        GridLayoutManager manager = null;
        RecyclerView.LayoutManager layoutManager;
        if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
        } else {
            layoutManager = null;
        }
        if (layoutManager instanceof GridLayoutManager) {
            manager = (GridLayoutManager) layoutManager;
        }
        // Any layout manager other than a GridLayoutManager, or none at all, yields 1.
        return manager != null ? manager.getSpanCount() : 1;
    }

    /**
     * Looks up the first item matching given predicate and if found replaces it.
     *
     * @param replacement The new node to insert.
     * @param matcher     A function to determine if the node matches
     *                    [replacement]s intention.
     */
    public final void replaceFirstMatch(CheckboxItem replacement, kotlin.jvm.functions.Function1 matcher) {
        // -1 means no match, so the list is left unchanged and no change is notified.
        int index = -1;

        // Find the first item matching the predicate.
        Iterator iterator = this.items.iterator();
        int position = 0;
        do {
            if (!iterator.hasNext()) {
                break;
            }

            Object item = iterator.next();

            if (((Boolean) matcher.invoke(item)).booleanValue()) {
                index = position;
                break;
            }

            ++position;
        } while (true);

        if (index != -1) {
            // Only the first match is replaced, and the backing list must support List.set.
            this.items.set(index, replacement);
        } else {
            return;
        }
        this.notifyItemChanged(index);
    }
}
