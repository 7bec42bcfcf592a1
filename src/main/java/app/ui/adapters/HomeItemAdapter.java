/*
 * A RecyclerView adapter that shows ContentBundle home tiles, one layout for a lone item and
 * another when there are several. bindView sizes each row by how many items there are and sets the
 * localized title and image, falling back to a default image when the localized address is empty.
 * It also sends clicks to a handler and subscribes to locale changes so the row can be redrawn.
 * Locale subscriptions are stored per item view and disposed at the start of the next bind of that
 * view, so a recycled row stops updating for its old item. createBinding must keep mapping view
 * types exactly as getItemViewType assigns them.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.adapter.BaseBindingAdapter;
import app.adapter.BindingViewHolder;
import tasks.Checks;
import utils.DimenUtils;
import observers.ErrorHandlingConsumer;
import app.util.ItemClickHandler;
import io.reactivex.rxjava3.core.Observable;
import app.util.ResourceProvider;
import app.util.RxViewKt;
import app.util.Scheduler;
import androidx.viewbinding.ViewBinding;
import app.ui2.ViewHelper;
import app.util.ContentBundle;
import app.di2.LocaleManager;
import app.reflect.ReflectUtils;

import com.google.android.gms.internal.measurement.BindingConsumer;
import com.weldavik.app.databinding.ItemHomeMultipleBinding;
import com.weldavik.app.databinding.ItemHomeSingleBinding;
import com.weldavik.app.view.home.HomeFragment;
import com.weldavik.app.widget.base.ShadowLayout;

import io.sentry.TaggedHolder;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HomeItemAdapter extends BaseBindingAdapter {

    /**
     * Cast to LocaleManager during binding, so the provider passed in must be a LocaleManager or
     * every bind throws ClassCastException.
     */
    public final ResourceProvider sharedHost;

    public final HomeFragment homeFragment;

    /**
     * Holds at most one live locale subscription per row view; the entry is replaced on every bind
     * of that view.
     */
    private final Map<View, Disposable> localeSubscriptions = new HashMap<>();

    public HomeItemAdapter(ResourceProvider resourceProvider, HomeFragment homeFragment) {
        this.sharedHost = resourceProvider;
        this.homeFragment = homeFragment;
    }

    @Override // app.adapter.BaseBindingAdapter
    public final int getItemViewType(int position) {
        // The type depends on the list size, not the position, so every row shares one type: 0 or
        // 1 items give 0 (single layout), and 2 or more give 1 (multiple layout).
        return ((Collection) this.items).size() <= 1 ? 0 : 1;
    }

    @Override // app.adapter.BaseBindingAdapter
    public final void bindView(BindingViewHolder holder, Object item, int i) {
        ContentBundle equipment = (ContentBundle) item;
        Intrinsics.checkNotNullParameter(equipment, "item");
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNull(context);
        // Two dimension resources: the first becomes the card's corner radius, and the second, as
        // an int, is the gap used for both the width reduction and the left margin.
        float dimension = DimenUtils.getDimension(context, (int) 2131166107);
        int dimension1 = (int) DimenUtils.getDimension(context, (int) 2131166168);
        ViewBinding binding = holder.binding;
        boolean z = binding instanceof ItemHomeMultipleBinding;
        Scheduler scheduler = Checks.sharedCounter;
        ResourceProvider host = this.sharedHost;
        // Removing and disposing before the new bind stops updates meant for the item this
        // recycled view showed last from rewriting its new contents.
        Disposable previousLocale = this.localeSubscriptions.remove(holder.itemView);
        if (previousLocale != null) {
            previousLocale.dispose();
        }
        if (z) {

            // With 1080 px of screen and a 30 px gap, more than two items give each tile 1080/2 -
            // 10 = 530 px. Exactly two give 540 - 15 = 525 px, so 525 + 30 + 525 = 1080 and the
            // pair fills the width. Every tile after position 0 gets the gap as a left margin; -2
            // is WRAP_CONTENT height.
            if (this.items.size() > 2) {
                View view = ((ItemHomeMultipleBinding) binding).rootView;
                ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels / 2 - (dimension1 / 3), -2);
                if (i == 0) {
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(dimension1, 0, 0, 0);
                }
                view.setLayoutParams(layoutParams);
            } else if (this.items.size() > 1) {
                View view = ((ItemHomeMultipleBinding) binding).rootView;
                ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels / 2 - (dimension1 / 2), -2);
                if (i == 0) {
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(dimension1, 0, 0, 0);
                }
                view.setLayoutParams(layoutParams);
            } else {
                View view = ((ItemHomeMultipleBinding) binding).rootView;
                // One item or none: -1 is MATCH_PARENT on both axes, with no margins, so the tile
                // fills its parent.
                ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                layoutParams.setMargins(0, 0, 0, 0);
                view.setLayoutParams(layoutParams);
            }
            ((ItemHomeMultipleBinding) binding).labelText.setText(ReflectUtils.currentLocaleName(equipment.getTitle()));
            ImageView imageview = ((ItemHomeMultipleBinding) binding).imageView;
            Intrinsics.checkNotNullExpressionValue(imageview, "imageView");
            String fullName = ReflectUtils.currentLocaleName(equipment.getImageUrl());
            // An empty localized address falls back to the bundle's default image; the localized
            // string must not be null or length() throws.
            ViewHelper.loadImage(imageview, fullName.length() == 0 ? equipment.getFallbackImage() : fullName, null, null, null, 30);
            ShadowLayout shadowLayout = ((ItemHomeMultipleBinding) binding).cardLayout;
            shadowLayout.setRadius(dimension);
            int i2 = ShadowLayout.DEFAULT_SHADOW_COLOR;
            Observable clicks = RxViewKt.clicks(shadowLayout);
            TaggedHolder handler = new TaggedHolder(this, 15, equipment);
            // Clicks reach the handler through ErrorHandlingConsumer on the shared scheduler; the
            // handler holds this adapter and the bound item.
            clicks.subscribe(new ErrorHandlingConsumer(handler, scheduler));
            Observable periodSelected = ((LocaleManager) host).localeObservers;
            // With no locale observable the label is set once and never refreshed, and nothing is
            // stored in the map.
            if (periodSelected != null) {
                io.sentry.internal.debugmeta.TaggedHolder summaryRecord1 = new io.sentry.internal.debugmeta.TaggedHolder(15, (ItemHomeMultipleBinding) binding, equipment, false);
                // Stored under the row view, so the next bind of this view disposes this
                // subscription before it binds the new item.
                this.localeSubscriptions.put(holder.itemView, periodSelected.subscribe(new ErrorHandlingConsumer(summaryRecord1, scheduler)));
            }
        } else if (binding instanceof ItemHomeSingleBinding) {

            if (this.items.size() > 2) {
                View view = ((ItemHomeSingleBinding) binding).rootView;
                ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels / 2 - (dimension1 / 3), -2);
                if (i == 0) {
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(dimension1, 0, 0, 0);
                }
                view.setLayoutParams(layoutParams);
            } else if (this.items.size() > 1) {
                View view = ((ItemHomeSingleBinding) binding).rootView;
                ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels / 2 - (dimension1 / 2), -2);
                if (i == 0) {
                    layoutParams.setMargins(0, 0, 0, 0);
                } else {
                    layoutParams.setMargins(dimension1, 0, 0, 0);
                }
                view.setLayoutParams(layoutParams);
            } else {
                View view = ((ItemHomeSingleBinding) binding).rootView;
                ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                layoutParams.setMargins(0, 0, 0, 0);
                view.setLayoutParams(layoutParams);
            }
            ((ItemHomeSingleBinding) binding).textView.setText(ReflectUtils.currentLocaleName(equipment.getTitle()));
            ImageView imageview = ((ItemHomeSingleBinding) binding).imageView;
            Intrinsics.checkNotNullExpressionValue(imageview, "imageView");
            String fullName = ReflectUtils.currentLocaleName(equipment.getSingleImageUrl());
            ViewHelper.loadImage(imageview, fullName.length() == 0 ? equipment.getSingleFallbackImage() : fullName, null, null, null, 30);
            ShadowLayout shadowLayout = ((ItemHomeSingleBinding) binding).shadowLayout;
            shadowLayout.setRadius(dimension);
            int i2 = ShadowLayout.DEFAULT_SHADOW_COLOR;
            Observable clicks = RxViewKt.clicks(shadowLayout);
            ItemClickHandler handler = new ItemClickHandler(this, 15, equipment);
            clicks.subscribe(new ErrorHandlingConsumer(handler, scheduler));
            Observable periodSelected = ((LocaleManager) host).localeObservers;
            if (periodSelected != null) {
                BindingConsumer bindingConsumer = new BindingConsumer((ItemHomeSingleBinding) binding, 14, equipment);
                this.localeSubscriptions.put(holder.itemView, periodSelected.subscribe(new ErrorHandlingConsumer(bindingConsumer, scheduler)));
            }
        }

    }

    @Override // app.adapter.BaseBindingAdapter
    public final ViewBinding createBinding(LayoutInflater inflater, int viewType, ViewGroup parent) {
        ViewBinding inflate;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // View type 1 inflates the multiple layout and any other value the single one, matching
        // getItemViewType. The row is not attached to parent because RecyclerView attaches rows
        // itself.
        if (viewType == 1) {
            inflate = ItemHomeMultipleBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        } else {
            inflate = ItemHomeSingleBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        }
        return inflate;
    }

}
