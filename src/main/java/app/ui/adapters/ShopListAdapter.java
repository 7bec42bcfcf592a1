/*
 * Lists shops with section-header rows mixed in; a shop whose API store id is -1 is treated as a
 * header. Header rows and section titles always use English names, and shop rows use the
 * LocaleManager's locale. The sticky header decoration, when assigned, maps any position to its
 * header for the section title. Each shop row gets a marker icon and label color chosen from the
 * selected shop and the shop's flags, and hands the item to ShopClickAction together with this
 * adapter.
 */
package app.ui.adapters;

import app.adapter.BaseBindingAdapter;
import app.adapter.BindingViewHolder;
import clicks.ShopClickAction;
import app.di2.LocaleManager;
import app.ui.fastscroll.StickyHeaderDecoration;
import resources.ResourceProvider;
import sections.SectionHeaderProvider;
import app.transaction.TransactionShop;
import utils.DimenUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldavik.app.databinding.ItemShopBinding;
import com.weldavik.app.databinding.ItemShopHeaderBinding;
import com.weldavik.app.view.receipt.form.ReceiptShopListFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import androidx.viewbinding.ViewBinding;

public final class ShopListAdapter extends BaseBindingAdapter implements SectionHeaderProvider {
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_STORE = 1;

    /**
     * Typed as ResourceProvider but cast to LocaleManager when shop rows are named, so the object
     * passed in must be a LocaleManager or binding a shop row throws ClassCastException.
     */
    public final ResourceProvider localeManager;
    public final ReceiptShopListFragment fragment;
    /**
     * Null until assigned from outside; while it is null, getSectionTitle treats the position
     * itself as the header position.
     */
    public StickyHeaderDecoration positionMapper;
    /**
     * May be null, in which case no row gets the selected marker.
     */
    public final TransactionShop selectedShop;

    public ShopListAdapter(ResourceProvider localeManager, ReceiptShopListFragment fragment, TransactionShop selectedShop) {
        super(new ArrayList());
        this.localeManager = localeManager;
        this.fragment = fragment;
        this.positionMapper = null;
        this.selectedShop = selectedShop;
    }

    /**
     * Works out the row type again from the item, so header rows stay English whatever the app
     * locale is.
     */
    public final String shopNameAt(int position) {
        if (getItemViewType(position) == ITEM_TYPE_HEADER) {
            TransactionShop item = (TransactionShop) items.get(position);
            // header is always english!
            Locale locale = Locale.ENGLISH;
            return item.getLocalizedStoreName(locale);
        } else {
            TransactionShop item = (TransactionShop) items.get(position);
            return item.getLocalizedStoreName(((LocaleManager) localeManager).getLocale());
        }
    }

    @Override
    public final String getSectionTitle(int position) {
        StickyHeaderDecoration positionMapper = this.positionMapper;
        // Suppose the mapper returns 0 for position 3, with a header at 0: the title is then the
        // header's name. Without a mapper, the name of the shop at position 3 is used instead.
        int headerPosition = positionMapper != null ? positionMapper.findHeaderPosition(position) : position;
        TransactionShop item = (TransactionShop) items.get(headerPosition);
        Locale locale = Locale.ENGLISH;
        // Upper-casing with English rules keeps titles independent of locale-specific case rules,
        // such as the Turkish dotted i.
        return item.getLocalizedStoreName(locale).toUpperCase(locale);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        TransactionShop shop = (TransactionShop) getItem(position);
        // A null item, or one with no store id, counts as a store row; only an id of exactly -1
        // marks a header.
        Integer storeId = shop != null ? shop.getApiStoreId() : null;
        boolean isHeader = storeId != null && storeId.intValue() == -1;
        return isHeader ? ITEM_TYPE_HEADER : ITEM_TYPE_STORE;
    }

    @Override
    public final void bindView(BindingViewHolder holder, Object o, int position) {
        TransactionShop item = (TransactionShop) o;
        Context context = holder.itemView.getContext();
        ViewBinding viewHolder = holder.binding;
        if (viewHolder instanceof ItemShopHeaderBinding) {
            ((ItemShopHeaderBinding) viewHolder).titleText.setText(shopNameAt(position));
        } else if (viewHolder instanceof ItemShopBinding) {
            ItemShopBinding binding = (ItemShopBinding) viewHolder;
            binding.labelText.setText(shopNameAt(position));
            ImageView imageView = binding.imageView;

            //Setting image view
            if (selectedShop != null && Objects.equals(selectedShop.getApiStoreId(), item.getApiStoreId())) {
                ViewVisibilityKt.show(imageView);
                imageView.setImageDrawable(DimenUtils.getDrawable(context, 2131231045));
                binding.labelText.setTextColor(context.getColor(2131100384));
            } else {
                // Otherwise the first matching flag wins, in this order: cs-only, then
                // auto-approve, then no digital receipt. Boolean.TRUE/FALSE.equals makes a null
                // flag match none of them. For example, a shop with both cs-only and auto-approve
                // true shows the cs-only icon.
                if (Boolean.TRUE.equals(item.getCsOnly())) {
                    ViewVisibilityKt.show(imageView);
                    imageView.setImageDrawable(DimenUtils.getDrawable(context, 2131230979));
                    binding.labelText.setTextColor(context.getColor(2131100384));
                } else if (Boolean.TRUE.equals(item.getAutoApprove())) {
                    ViewVisibilityKt.show(imageView);
                    imageView.setImageDrawable(DimenUtils.getDrawable(context, 2131230962));
                    binding.labelText.setTextColor(context.getColor(2131099809));
                } else if (Boolean.FALSE.equals(item.getHasDigitalReceipt())) {
                    ViewVisibilityKt.show(imageView);
                    imageView.setImageDrawable(DimenUtils.getDrawable(context, 2131231007));
                    binding.labelText.setTextColor(context.getColor(2131099809));
                } else {
                    // The drawable is cleared as well as hidden, and the label color is reset, so
                    // a recycled row does not carry over the previous shop's icon or color.
                    ViewVisibilityKt.hide(imageView);
                    imageView.setImageDrawable(null);
                    binding.labelText.setTextColor(context.getColor(2131100384));
                }
            }

            ConstraintLayout rootView = binding.rootView;
            H5.g0_2.a(rootView).g(new Ee.b_2(new ShopClickAction(this, 17, item), Ce.b_2.e));
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, int viewType, ViewGroup parent) {
        // Must agree with getItemViewType: type 0 gets the header layout and any other value gets
        // the shop layout.
        if (viewType == ITEM_TYPE_HEADER) {
            return ItemShopHeaderBinding.inflate(inflater, parent, false);
        } else {
            return ItemShopBinding.inflate(inflater, parent, false);
        }
    }
}
