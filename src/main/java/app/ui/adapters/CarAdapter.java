/*
 * Lists cars in a RecyclerView, inflating one ItemCarBinding per row and handing binding to a
 * CarViewHolder. The enabled flag decides in CarViewHolder whether a row may start its job, and
 * setEnabled makes every row rebind. Holders call applyMargin for spacing and listener with their
 * position on click. onViewRecycled drops the holder's job so a reused row starts fresh.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldavik.app.R;
import utils.DimenUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.weldavik.app.model.parking.Car;

import com.weldavik.app.databinding.ItemCarBinding;
import com.weldavik.app.widget.base.ShadowLayout;

import java.util.List;

import kotlin.collections.EmptyList;

public class CarAdapter extends RecyclerView.Adapter {
    /**
     * Invoked with the clicked row's binding-adapter position from CarViewHolder's click
     * subscription.
     */
    public final Function1<Integer, Unit> listener;
    public boolean enabled;
    /**
     * Raw list whose elements bindItem casts to Car. It starts as Kotlin's shared empty list, so
     * getItemCount is 0 until the field is replaced.
     */
    public List items;

    public CarAdapter(Function1<Integer, Unit> listener) {
        this.listener = listener;
        this.enabled = true;
        this.items = EmptyList.INSTANCE;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // notifyDataSetChanged rebinds every visible row, so each CarViewHolder checks enabled
        // again before launching a job.
        notifyDataSetChanged();
    }

    public void bindItem(CarViewHolder holder, int position) {
        holder.bind((Car) this.items.get(position));
        ImageView imageviewCheckbox = holder.binding.logoImage;
        // The logo image is hidden on every bind, after the holder's own bind has run.
        ViewVisibilityKt.hide(imageviewCheckbox);
    }

    public boolean applyMargin(ShadowLayout shadowLayout, int index, int top, int bottom) {
        // Only the first item sits flush at the top; the others get a spacing margin
        int isFirst;
        // Example: index 0 gives isFirst 1 and a zero top margin. Index 3, or -1
        // (RecyclerView.NO_POSITION), gives the dimension-resource margin.
        if (index >= 0 && index < 1) {
            isFirst = 1;
        } else {
            isFirst = 0;
        }
        // A new LayoutParams replaces whatever the root had, so the left, right and bottom margins
        // are always 0.
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isFirst != 0) {
            top = 0;
        } else {
            Context context = shadowLayout.getContext();
            top = (int) DimenUtils.dimension(context, R.dimen.lb_search_orb_margin_bottom);
        }
        params.setMargins(0, top, 0, 0);
        shadowLayout.setLayoutParams(params);
        // Always returns false; CarViewHolder does not use the result.
        return false;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((CarViewHolder) viewHolder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToParent leaves attaching the row to RecyclerView.
        ItemCarBinding binding = ItemCarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CarViewHolder(this, binding);
    }

    // Stops the holder's running timer job
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        CarViewHolder carViewHolder = (CarViewHolder) viewHolder;
        kotlinx.coroutines.Job currentJob = carViewHolder.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        // With the field cleared, the next bind sees no job and launches a new one if the adapter
        // is enabled.
        carViewHolder.job = null;
    }
}
