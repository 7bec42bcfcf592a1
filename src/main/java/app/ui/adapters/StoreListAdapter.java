/*
 * Lists stores of one StoreType with section-header rows, where a store whose id is -1 is a
 * header; dining lists use a dining layout and other types a shopping layout. bindStore looks up
 * views by id and skips any a layout lacks, so one method fills every row layout and subclasses
 * can extend it. Names and tag text are localized through getLocaleManager rather than the field,
 * so a subclass can supply its own. The sticky header decoration, when set, maps positions to
 * their header for the section title.
 */
package app.ui.adapters;

import app.adapter.BaseBindingAdapter;
import app.adapter.BindingViewHolder;
import app.badge.ParcelUtils;
import app.di2.LocaleManager;
import app.enums.ShopAvailability;
import app.ui.fastscroll.StickyHeaderDecoration;
import layout.ItemPosition;
import app.reflect.ReflectUtils;
import resources.ResourceProvider;
import sections.ItemTitleProvider;
import sections.SectionHeaderProvider;
import ui.ViewHelperKt;
import utils.StringUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.databinding.ItemStoreDiningBinding;
import com.weldavik.app.databinding.ItemStoreHeaderBinding;
import com.weldavik.app.databinding.ItemStoreShoppingBinding;
import com.weldavik.app.model.enums.StoreType;
import com.weldavik.app.model.store.Store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;
import androidx.viewbinding.ViewBinding;

public class StoreListAdapter extends BaseBindingAdapter implements SectionHeaderProvider, ItemTitleProvider {
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_DINING = 1;
    private static final int ITEM_TYPE_STORE = 2;

    /**
     * Null until assigned; while it is null, getSectionTitle treats each position as its own
     * header.
     */
    public StickyHeaderDecoration positionMapper;

    public final StoreType type;
    public final ResourceProvider localeManager;
    public final StoreViewsCallback callback;
    public StoreViewsCallback getCallback() {
        return callback;
    }
    /**
     * Binding reads the locale manager through this method, so an override changes what localizes
     * names and tag text.
     */
    public ResourceProvider getLocaleManager() {
        return localeManager;
    }

    public StoreListAdapter(StoreType type, ResourceProvider localeManager, StoreViewsCallback adapterCallback) {
        super(new ArrayList());
        this.type = type;
        this.localeManager = localeManager;
        this.callback = adapterCallback;
        this.positionMapper = null;
    }

    /**
     * Returns fixed heights in dp: 40 for position 0 whatever its item, 150 for any other row in a
     * dining list, and 75 otherwise. The holder is not read; position 3 in a shopping list gives
     * dp(75).
     */
    public final int getItemHeight(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            return ViewVisibilityKt.dp(40).intValue();
        }

        final StoreType type = this.type;
        if (type == StoreType.DINING) {
            return ViewVisibilityKt.dp(150).intValue();
        }
        return ViewVisibilityKt.dp(75).intValue();
    }

    @Override
    public final String getSectionTitle(int position) {
        final int headerPosition;
        if (positionMapper != null) {
            headerPosition = positionMapper.findHeaderPosition(position);
        } else {
            headerPosition = position;
        }
        Store item = (Store) items.get(headerPosition);
        Locale locale = Locale.ENGLISH;
        // Upper-cased with English rules so titles do not vary with the device locale.
        return item.name(locale).toUpperCase(locale);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Store item = (Store) getItem(position);
        // A null item is never a header; it gets the list's row type instead.
        boolean isHeader = item != null && item.getId() == -1;
        if (isHeader) {
            return ITEM_TYPE_HEADER;
        } else if (this.type == StoreType.DINING) {
            return ITEM_TYPE_DINING;
        } else {
            return ITEM_TYPE_STORE;
        }
    }

    @Override
    public void bindView(BindingViewHolder holder, Object item, int position) {
        // Delegates so that subclasses can override bindStore with the Store already cast.
        bindStore(holder, (Store) item, position);
    }
    public void bindStore(BindingViewHolder holder, Store item, int position) {
        View itemView = holder.binding.getRoot();

        // The text is set without a null check, so every layout inflated by createBinding must
        // contain a storeName view.
        TextView textView = itemView.findViewById(R.id.storeName);
        // Header rows show the English name. Other rows are localized through getLocaleManager,
        // which must return a LocaleManager.
        if (getItemViewType(position) == ITEM_TYPE_HEADER) {
            Store shop = (Store) items.get(position);
            // header is always english
            Locale localeEn = Locale.ENGLISH;
            String name = shop.name(localeEn);
            textView.setText(name);
        } else {
            Store shop = (Store) items.get(position);
            Locale currentLocale = ((LocaleManager) getLocaleManager()).getLocale();
            String name = shop.name(currentLocale);
            textView.setText(name);
        }
        ImageView logoImageView = itemView.findViewById(R.id.logoImageView);
        if (logoImageView != null) {
            ViewHelperKt.loadImage(logoImageView, item.getImage(), null, null, null, 30);
        }

        boolean isLeft = item.getPosition() == ItemPosition.LEFT;
        boolean isRight = item.getPosition() == ItemPosition.RIGHT;
        boolean hasTag = item.getTag() != ShopAvailability.UNKNOWN;
        // A right-hand store compares with the item before it and a left-hand store with the item
        // after it. Indices are clamped to the list bounds, so the first or last item compares
        // with itself. Example: an untagged RIGHT store at 4 beside a tagged LEFT store at 3 gets
        // occupyView true, so its tag view keeps its space and the pair's rows line up.
        boolean prevTag = isRight && ((Store) items.get(Math.max(position - 1, 0))).getTag() != ShopAvailability.UNKNOWN;
        boolean nextTag = isLeft && ((Store) items.get(Math.min(position + 1, items.size() - 1))).getTag() != ShopAvailability.UNKNOWN;
        MaterialTextView tagView = itemView.findViewById(R.id.shopTagView);
        if (tagView != null) {
            // A row with no tag is made invisible, keeping its space, when its partner has a tag.
            // Otherwise it is set gone.
            boolean occupyView = !hasTag && ((isLeft && nextTag) || (isRight && prevTag));
            if (hasTag) {
                ViewVisibilityKt.show(tagView);
            } else if (occupyView) {
                ViewVisibilityKt.invisible(tagView);
            } else {
                ViewVisibilityKt.gone(tagView);
            }
        }
        //  tag
        if (tagView != null) {
            String tagText;
            // Only COMING_SOON and NEW_STORE have text; every other tag sets an empty string,
            // which clears text left from a recycled row.
            switch (item.getTag()) {
                case COMING_SOON:
                    tagText = ((LocaleManager) getLocaleManager()).getString(2132017671, new Object[0]);
                    break;
                case NEW_STORE:
                    tagText = ((LocaleManager) getLocaleManager()).getString(2132017749, new Object[0]);
                    break;
                default:
                    tagText = "";
                    break;
            }
            tagView.setText(tagText);
        }
        // address
        TextView addressTextView = itemView.findViewById(R.id.storeAddress);
        if (addressTextView != null) {
            if (item.getAddress() != null) {
                ViewVisibilityKt.show(addressTextView);
                Store.StoreAddress storeAddress = item.getAddress();
                String addressText;
                if (storeAddress != null) {
                    // The location name is localized; when the floor is non-empty, it is combined
                    // with that text through ParcelUtils.join, with the floor first and a space
                    // between.
                    addressText = ReflectUtils.currentLocaleName(storeAddress.getLocation());
                    if (StringUtils.isNotEmpty(storeAddress.getFloor())) {
                        addressText = ParcelUtils.join(storeAddress.getFloor(), " ", addressText);
                    }
                } else {
                    addressText = null; // Default value if storeAddress is null
                }
                addressTextView.setText(addressText);
            } else {
                ViewVisibilityKt.hide(addressTextView);
            }
        }
        // voucher
        ImageView voucherImageView = itemView.findViewById(R.id.outletVoucherView);
        if (voucherImageView != null) {
            // A null hasVoucher counts as no voucher.
            if (Boolean.TRUE.equals(item.getHasVoucher())) {
                ViewVisibilityKt.show(voucherImageView);
            } else {
                ViewVisibilityKt.hide(voucherImageView);
            }
        }

        // logoImageView is null here for any layout that has no logo view.
        H5.g0_2.a(itemView).g(new Ee.b_2(
                new com.google.firebase.messaging.n_2(logoImageView, this, item, itemView), Ce.b_2.e));
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, int viewType, ViewGroup parent) {
        ViewBinding result;
        // Must agree with getItemViewType: 0 gets the header layout, 1 the dining layout, and
        // anything else the shopping layout.
        if (viewType == ITEM_TYPE_HEADER) {
            result = ItemStoreHeaderBinding.inflate(inflater, parent, false);
        } else if (viewType == ITEM_TYPE_DINING) {
            result = ItemStoreDiningBinding.inflate(inflater, parent, false);
        } else {
            result = ItemStoreShoppingBinding.inflate(inflater, parent, false);
        }
        return result;
    }
}
