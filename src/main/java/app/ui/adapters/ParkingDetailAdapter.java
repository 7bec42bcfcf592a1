/*
 * Fills a parking detail list of TextSource items using three layouts: a text block, a section
 * headline and a price row. e() picks the view type from the item's class, createBinding inflates
 * the binding for that type, and bindView checks which binding it received and fills it from the
 * item. The text layout also renders the TitledItem subtitle as HTML into the body view through
 * ViewHelper.setHtml.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.adapter.BaseBindingAdapter;
import app.adapter.BindingViewHolder;
import app.ads.state.ParkingRateRow;
import app.ads.state.TextSource;
import app.ads.state.TitledItem;
import com.tormera.ui_utils.extension.ViewVisibilityKt;
import app.image.HtmlImageGetter;
import app.listeners.LinkClickHandler;
import app.ui2.ViewHelper;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.databinding.ItemParkingPricesBinding;
import com.weldavik.app.databinding.ItemParkingSectionHeadlineBinding;
import com.weldavik.app.databinding.ItemParkingTextBinding;
import com.weldavik.app.view.parking.base.BaseParkingDetailFragment;

import java.util.ArrayList;

public final class ParkingDetailAdapter extends BaseBindingAdapter {
    public final BaseParkingDetailFragment fragment;

    public ParkingDetailAdapter(BaseParkingDetailFragment fragment) {
        super(new ArrayList());
        this.fragment = fragment;
    }

    @Override // app.adapter.BaseBindingAdapter
    public final void bindView(BindingViewHolder bindingViewHolder, Object t, int i) {
        TextSource item = (TextSource) t;
        ViewBinding viewBinding = bindingViewHolder.binding;
        if (viewBinding instanceof ItemParkingTextBinding) {
            // The text binding is created only for the TitledItem view type, or for any unmatched
            // type through createBinding's default, so this cast relies on e() choosing the text
            // type for TitledItem items.
            TitledItem titledItem = (TitledItem) item;
            ItemParkingTextBinding itemParkingTextBinding1 = (ItemParkingTextBinding) viewBinding;

            itemParkingTextBinding1.subtitleText.setText(item.getText());
            String text = item.getText();
            TextView textView = itemParkingTextBinding1.subtitleText;

            // A null or empty text hides the subtitle view; any other text shows it.
            if (text != null && text.length() > 0) {
                ViewVisibilityKt.show(textView);
                textView.setText(item.getText());
            } else {
                ViewVisibilityKt.hide(textView);
            }
            DSTextView dsTextView = itemParkingTextBinding1.bodyTextView;

            // A new HtmlImageGetter is created on each bind and pointed at the body view before
            // setHtml uses it, alongside a LinkClickHandler built with this adapter.
            HtmlImageGetter htmlImageGetter = new HtmlImageGetter();
            htmlImageGetter.textView = dsTextView;
            LinkClickHandler linkClickHandler = new LinkClickHandler(17, this);

            ViewHelper.setHtml(dsTextView, titledItem.subtitle, htmlImageGetter, linkClickHandler);
        } else {
            // Headline rows take only item.getText() and return early.
            if (viewBinding instanceof ItemParkingSectionHeadlineBinding) {
                ((ItemParkingSectionHeadlineBinding) viewBinding).headlineText.setText(item.getText());
                return;
            }
            // The price branch casts the item to ParkingRateRow: item.getText() goes to the third
            // price field, and the row's secondPrice and firstPrice fill the other two.
            if (viewBinding instanceof ItemParkingPricesBinding) {
                ItemParkingPricesBinding itemParkingPricesBinding = (ItemParkingPricesBinding) viewBinding;
                itemParkingPricesBinding.thirdPriceText.setText(item.getText());
                ParkingRateRow row = (ParkingRateRow) item;
                itemParkingPricesBinding.secondPriceText.setText(row.secondPrice);
                itemParkingPricesBinding.firstPriceText.setText(row.firstPrice);
            }
        }
    }

    @Override // androidx.recyclerview.widget.P_2
    public final int e(int position) {
        TextSource item = (TextSource) getItem(position);
        // An item that is both a TitledItem and a ParkingRateRow gets the text layout. Any
        // other TitledItem also gets the text layout, and any item that is neither gets the section headline layout.
        int viewType = item instanceof TitledItem ? 2131624184 : item instanceof ParkingRateRow ? 2131624181 : 2131624183;
        return viewType;
    }

    @Override // app.adapter.BaseBindingAdapter
    public final ViewBinding createBinding(LayoutInflater from, int viewType, ViewGroup parent) {
        ViewBinding viewBindingInflate;
        // Only the prices and headline types are matched; the TitledItem type from e(), and any
        // other value, fall to the default, which inflates the text binding.
        switch (viewType) {
            case 2131624181:
                viewBindingInflate = ItemParkingPricesBinding.inflate(from, parent, false);
                return viewBindingInflate;
            case 2131624183:
                viewBindingInflate = ItemParkingSectionHeadlineBinding.inflate(from, parent, false);
                return viewBindingInflate;
            default:
                viewBindingInflate = ItemParkingTextBinding.inflate(from, parent, false);
                return viewBindingInflate;
        }
    }
}
