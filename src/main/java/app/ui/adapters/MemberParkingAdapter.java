/*
 * Renders a mixed list of entries as three row kinds: an info card for EmptyStateItem, an
 * icon-and-count row for IconTextItem and a button row for TextItem. getItemViewType maps each
 * entry class to a view type, createBinding inflates the matching layout, and bindView chooses its
 * branch by the binding class it receives, so these three methods must stay in step. Action rows
 * hand their entry to DispatchHandler and button rows to ParkingContinueAction.
 */
package app.ui.adapters;

import actions.ParkingContinueAction;
import app.adapter.BaseBindingAdapter;
import app.adapter.BindingViewHolder;
import app.callbacks3.DispatchHandler;
import app.mycar.ui.ParkingLayoutListener;
import app.ads.state.EmptyStateItem;
import app.ads.state.IconTextItem;
import app.ads.state.ListEntry;
import app.ads.state.TextItem;
import utils.DimenUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.weldavik.app.databinding.ItemMemberParkingActionBinding;
import com.weldavik.app.databinding.ItemMemberParkingButtonBinding;
import com.weldavik.app.databinding.ItemMemberParkingInfoBinding;

import java.util.ArrayList;
import androidx.viewbinding.ViewBinding;

public final class MemberParkingAdapter extends BaseBindingAdapter {
    public static int itemCounter;

    public MemberParkingAdapter() {
        super(new ArrayList());
    }

    @Override
    public final int getItemViewType(int position) {
        final ListEntry item = (ListEntry) getItem(position);
        int viewType;
        // Checks run in this order and the first match wins. An entry of any other class falls
        // back to type 1, the info layout. For example, an IconTextItem gets 2 and is inflated as
        // an action row.
        if (item instanceof EmptyStateItem) {
            viewType = 1;
        } else if (item instanceof IconTextItem) {
            viewType = 2;
        } else if (item instanceof TextItem) {
            viewType = 3;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public final void bindView(BindingViewHolder holder, Object o, int position) {
        final ListEntry item = (ListEntry) o;
        final Context context = holder.itemView.getContext();
        final ViewBinding viewHolder = holder.binding;
        // The binding class selects the branch, and the cast assumes the entry is an
        // EmptyStateItem. An entry of another class that reached this layout through the type-1
        // fallback would throw ClassCastException here.
        if (viewHolder instanceof ItemMemberParkingInfoBinding) {
            final EmptyStateItem emptyStateItem = (EmptyStateItem) item;
            final ItemMemberParkingInfoBinding binding = (ItemMemberParkingInfoBinding) viewHolder;
            ImageView imageView = binding.badgeImageView;
            imageView.setImageDrawable(DimenUtils.getDrawable(context, item.getIconRes()));

            // An empty text hides the secondary label instead of showing a blank line; getText
            // must not return null, since length is called on it directly.
            if (item.getText().length() > 0) {
                ViewVisibilityKt.show(binding.textView2);
                binding.textView2.setText(item.getText());
            } else {
                ViewVisibilityKt.hide(binding.textView2);
            }
            String message = emptyStateItem.message;
            binding.textView1.setText(message);
            View view = binding.flexboxLayout;
            // The flexbox gets a global layout listener holding the entry and context; it runs
            // after a layout pass, once view sizes are known.
            view.getViewTreeObserver()
            .addOnGlobalLayoutListener(new ParkingLayoutListener(view, item, context, 1));
        } else if (viewHolder instanceof ItemMemberParkingActionBinding) {
                ItemMemberParkingActionBinding binding = (ItemMemberParkingActionBinding) viewHolder;
                IconTextItem iconTextItem = (IconTextItem) item;
                ImageView imageView = binding.imageView;
                imageView.setImageDrawable(DimenUtils.getDrawable(context, item.getIconRes()));
                // The icon is tinted with one color from a color resource, used for all view
                // states.
                ColorStateList makeImageTintColor = ColorStateList.valueOf(h0.b_2.a(context, 2131099708));
                binding.imageView.setImageTintList(makeImageTintColor);
                String text = item.getText();
                binding.textView2.setText(text);
                Number count = iconTextItem.count;
                // The count value is used as a drawable resource id and shown at the end of the
                // label. A null count clears all compound drawables, so a recycled row does not
                // keep the previous entry's icon.
                if (count != null) {
                    binding.textView2.setCompoundDrawablesWithIntrinsicBounds(null, null, DimenUtils.getDrawable(context, Integer.valueOf(count.intValue())), null);
                } else {
                    binding.textView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // A null maxCount shows an empty string, which clears text left from a recycled
                // row; maxCount 5 shows "5".
                String maxCountString = "";
                Integer maxCount = iconTextItem.maxCount;
                if (maxCount != null) {
                    maxCountString = maxCount.toString();
                }
                binding.textView1.setText(maxCountString);
                ConstraintLayout rootView = binding.rootView;
                H5.g0_2.a(rootView).g(new Ee.b_2(new DispatchHandler(7, item), Ce.b_2.e));
        } else if (viewHolder instanceof ItemMemberParkingButtonBinding) {
                ItemMemberParkingButtonBinding binding = (ItemMemberParkingButtonBinding) viewHolder;
                TextItem button = (TextItem) item;
                binding.continueButton.setText(item.getText());
                MaterialButton continueButton = binding.continueButton;
                H5.g0_2.a(continueButton).g(new Ee.b_2(new ParkingContinueAction(5, item), Ce.b_2.e));
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, int viewType, ViewGroup parent) {
        ViewBinding result;
        // Types 2 and 3 get their own layouts; every other value, including 1, inflates the info
        // layout, matching the fallback in getItemViewType.
        if (viewType == 2) {
            result = ItemMemberParkingActionBinding.inflate(inflater, parent, false);
        } else if (viewType == 3) {
            result = ItemMemberParkingButtonBinding.inflate(inflater, parent, false);
        } else {
            result = ItemMemberParkingInfoBinding.inflate(inflater, parent, false);
        }
        return result;
    }
}
