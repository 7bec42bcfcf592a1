/*
 * Renders a list of payment records in two layouts: a date header for DateItem entries and a
 * record card for AmountItem and DateRangeItem entries. e() maps the three item classes to view
 * types 1, 2 and 3; createBinding inflates the header binding for 1 and the record binding for 2
 * and 3. bindView picks its branch by item class and casts the binding to match. Both record
 * branches write a signed, coloured amount based on the item's sign, and the DateRangeItem branch
 * also shows or hides optional description, duration and footer groups. Any other item class
 * throws in both e() and bindView.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.BindingViewHolder;
import app.ads.state.AmountItem;
import app.ads.state.DateItem;
import app.ads.state.DateRangeItem;
import app.ads.state.InfoItem;
import app.collections.ArrayListBase;
import app.colors.ColorsProvider;
import app.dialog.DateFormats;
import app.dialog.GridMarginHelper;
import app.dialog.LogUtil;
import app.enums.QuantityAction;
import utils.DimenUtils;
import app.ext.HtmlTextKt;
import com.tormera.ui_utils.extension.ViewVisibilityKt;
import app.layout.MarginSide;
import app.palette.ColorPalette;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.databinding.ItemPaymentRecordBinding;
import com.weldavik.app.databinding.ItemPaymentRecordHeaderBinding;
import com.weldavik.app.databinding.ViewShadowLayoutBinding;
import com.meetsl.scardview.SCardView;

import java.util.Date;
import java.util.Objects;

public final class PaymentRecordAdapter extends ArrayListBase {
    /**
     * Cast to ColorPalette in bindView to read the minus, plus and neutral colours, so the
     * supplied ColorsProvider must be a ColorPalette.
     */
    public final ColorsProvider colors;

    public PaymentRecordAdapter(ColorsProvider colors) {
        this.colors = colors;
    }

    @Override
    public final void bindView(BindingViewHolder bindingViewHolder, Object obj, int i) {
        int topMargin;
        InfoItem item = (InfoItem) obj;
        ViewBinding viewBinding = bindingViewHolder.binding;
        View root = viewBinding.getRoot();
        // Margins are set on every row before the item class is checked.
        GridMarginHelper.setGridMargins$default(this, root, i, null, 20);
        boolean b = item instanceof DateItem;
        View view = bindingViewHolder.a;
        if (b) {
            DateItem dateItem = (DateItem) item;
            Context context = view.getContext();
            ItemPaymentRecordHeaderBinding itemPaymentRecordHeaderBinding = (ItemPaymentRecordHeaderBinding) viewBinding;
            ViewShadowLayoutBinding viewShadowLayoutBinding = itemPaymentRecordHeaderBinding.shadowLayout.getBinding();
            SCardView shadowLayout = viewShadowLayoutBinding.shadowLayout;
            // Headers show no shadow and no card: the shadow layout is made invisible, and the
            // card is made non-clickable with background colour 0.
            ViewVisibilityKt.invisible(shadowLayout);
            MaterialCardView card = viewShadowLayoutBinding.card;
            card.setClickable(false);
            card.setBackgroundColor(0);
            // The first header gets no top margin
            RecyclerView recyclerView = bindingViewHolder.r;
            // When the holder's RecyclerView is null, the dimension resource is used; a zero top
            // margin requires both a non-null RecyclerView and L() returning 0.
            if (recyclerView != null && recyclerView.L(bindingViewHolder) == 0) {
                topMargin = 0;
            } else {
                topMargin = (int) DimenUtils.getDimension(context, 2131165768);
            }
            MarginSide side = MarginSide.MARGIN_TOP;
            MaterialTextView titleText = itemPaymentRecordHeaderBinding.titleText;
            ViewGroup.LayoutParams layoutParams = titleText.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                // side is fixed at MARGIN_TOP, so each ternary keeps the current start, end and
                // bottom margins and only the top margin changes; for the first header it becomes
                // 0.
                marginLayoutParams.setMargins(side == MarginSide.MARGIN_START ? topMargin : marginLayoutParams.getMarginStart(), topMargin, side == MarginSide.MARGIN_END ? topMargin : marginLayoutParams.getMarginEnd(), side == MarginSide.MARGIN_BOTTOM ? topMargin : marginLayoutParams.bottomMargin);
            }
            titleText.setLayoutParams(marginLayoutParams);
            Date date = dateItem.date;
            // Both dates are cut to the start of their day before comparing, so any time on the
            // current day shows the first string, any time on the day given by minusDays(1, ...)
            // shows the second, and all other dates go through formatDateByPreference.
            titleText.setText(Objects.equals(DateFormats.startOfDay(new Date()), DateFormats.startOfDay(date)) ? context.getString(2132017919) : Objects.equals(DateFormats.minusDays(1, DateFormats.startOfDay(new Date())), DateFormats.startOfDay(date)) ? context.getString(2132017943) : DateFormats.formatDateByPreference(date, context, false));
            return;
        }
        if (item instanceof AmountItem) {
            AmountItem amountItem = (AmountItem) item;
            ItemPaymentRecordBinding itemPaymentRecordBinding = (ItemPaymentRecordBinding) viewBinding;
            itemPaymentRecordBinding.shadowLayout.getBinding().card.setClickable(false);
            itemPaymentRecordBinding.amountText.setText(amountItem.title);
            itemPaymentRecordBinding.valueText.setText(amountItem.subtitle);
            itemPaymentRecordBinding.titleText.setText(amountItem.description);
            StringBuilder sb = new StringBuilder();
            // The sign sets both the prefix and the colour: MINUS gives "-" with minusColor, PLUS
            // gives "+" with plusColor, and UNKNOWN gives "+/-" with neutralColor; any other value
            // reaches the throw.
            QuantityAction action = amountItem.sign;
            String str;
            switch (action) {
                case MINUS:
                    str = "-";
                    break;
                case PLUS:
                    str = "+";
                    break;
                case UNKNOWN:
                    str = "+/-";
                    break;
                default:
                    throw new Cg.B_2(6);
            }
            // The formatted amount is placed into a string resource and appended after the prefix,
            // so for a MINUS item the label starts with "-" followed by that resource text.
            sb.append(str).append(view.getResources().getString(2132018162, LogUtil.formatDecimal(amountItem.amount)));
            TextView labelText = itemPaymentRecordBinding.labelText;
            labelText.setText(sb);
            int color;
            switch (action) {
                case MINUS:
                    color = ((ColorPalette) this.colors).minusColor;
                    break;
                case PLUS:
                    color = ((ColorPalette) this.colors).plusColor;
                    break;
                case UNKNOWN:
                    color = ((ColorPalette) this.colors).neutralColor;
                    break;
                default:
                    throw new Cg.B_2(6);
            }
            labelText.setTextColor(color);
            Group groupTime = itemPaymentRecordBinding.groupTime;
            // Amount records always hide the time and footer groups.
            ViewVisibilityKt.hide(groupTime);
            Group groupFooter = itemPaymentRecordBinding.groupFooter;
            ViewVisibilityKt.hide(groupFooter);
            return;
        }
        // Any item that is not a DateItem, AmountItem or DateRangeItem ends here with a throw.
        if (!(item instanceof DateRangeItem)) {
            throw new Cg.B_2(6);
        }
        DateRangeItem dateRangeItem = (DateRangeItem) item;
        ItemPaymentRecordBinding itemPaymentRecordBinding2 = (ItemPaymentRecordBinding) viewBinding;
        itemPaymentRecordBinding2.shadowLayout.getBinding().card.setClickable(false);
        itemPaymentRecordBinding2.amountText.setText(dateRangeItem.title);
        itemPaymentRecordBinding2.valueText.setText(dateRangeItem.subtitle);
        // When vg.p_2.l returns true for the description, the primary group is hidden; otherwise
        // the group is shown and titleText gets the description.
        if (vg.p_2.l(dateRangeItem.description)) {
            Group groupPrimary = itemPaymentRecordBinding2.groupPrimary;
            ViewVisibilityKt.hide(groupPrimary);
        } else {
            Group groupPrimary2 = itemPaymentRecordBinding2.groupPrimary;
            ViewVisibilityKt.show(groupPrimary2);
            itemPaymentRecordBinding2.titleText.setText(dateRangeItem.description);
        }
        StringBuilder sb2 = new StringBuilder();
        QuantityAction action2 = dateRangeItem.sign;
        String str2;
        switch (action2) {
            case MINUS:
                str2 = "-";
                break;
            case PLUS:
                str2 = "+";
                break;
            case UNKNOWN:
                str2 = "+/-";
                break;
            default:
                throw new Cg.B_2(6);
        }
        // Uses the same sign prefix and amount formatting as the AmountItem branch, read from the
        // DateRangeItem.
        sb2.append(str2).append(view.getResources().getString(2132018162, LogUtil.formatDecimal(dateRangeItem.amount)));
        TextView labelText2 = itemPaymentRecordBinding2.labelText;
        labelText2.setText(sb2);
        int color2;
        switch (action2) {
            case MINUS:
                color2 = ((ColorPalette) this.colors).minusColor;
                break;
            case PLUS:
                color2 = ((ColorPalette) this.colors).plusColor;
                break;
            case UNKNOWN:
                color2 = ((ColorPalette) this.colors).neutralColor;
                break;
            default:
                throw new Cg.B_2(6);
        }
        labelText2.setTextColor(color2);
        String dateRangeText = dateRangeItem.getDateRangeText();
        Date fromDate = dateRangeItem.fromDate;
        Date toDate = dateRangeItem.toDate;
        // The duration group needs three things: a non-empty getDateRangeText(), a non-null
        // fromDate and a non-null toDate; the boxed difference serves here only as a null test.
        boolean hasDuration = dateRangeText != null && dateRangeText.length() > 0 && (fromDate != null && toDate != null ? Long.valueOf(toDate.getTime() - fromDate.getTime()) : null) != null;
        Group groupTime2 = itemPaymentRecordBinding2.groupTime;
        if (hasDuration) {
            ViewVisibilityKt.show(groupTime2);
            Long duration;
            // Inside this branch both dates are set, so the difference is computed; for example,
            // 10:00 to 11:30 on the same day passes 5,400,000 ms to formatDuration along with
            // false.
            if (fromDate == null || toDate == null) {
                duration = null;
            } else {
                duration = Long.valueOf(toDate.getTime() - fromDate.getTime());
            }
            itemPaymentRecordBinding2.statusText.setText(LogUtil.formatDuration(false, duration));
            itemPaymentRecordBinding2.detailText.setText(dateRangeItem.getDateRangeText());
        } else {
            ViewVisibilityKt.hide(groupTime2);
        }
        String code = dateRangeItem.code;
        // A null or empty code hides the footer group; otherwise the code is rendered as HTML into
        // dateText at a 13 dp text size.
        boolean hasFooter = code != null && code.length() > 0;
        Group groupFooter2 = itemPaymentRecordBinding2.groupFooter;
        if (hasFooter) {
            ViewVisibilityKt.show(groupFooter2);
            MaterialTextView dateText = itemPaymentRecordBinding2.dateText;
            int textSize = ViewVisibilityKt.dp(13).intValue();
            HtmlTextKt.setHtml$default(dateText, dateRangeItem.code, false, textSize, null, null, 54);
            CharSequence text = dateText.getText();
            // Drop trailing whitespace left by the HTML rendering
            CharSequence trimmed = "";
            // Scans back from the last character until G5.s_2.c returns false, then keeps the text
            // up to and including that character. For example, if c is true for the last two of
            // five characters, index stops at 2 and subSequence(0, 3) keeps three characters. If c
            // is true for every character, or the text is empty, trimmed stays "".
            int index = text.length() - 1;
            while (index >= 0) {
                if (!G5.s_2.c(text.charAt(index))) {
                    trimmed = text.subSequence(0, index + 1);
                    break;
                }
                index--;
            }
            dateText.setText(trimmed);
            return;
        }
        ViewVisibilityKt.hide(groupFooter2);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater from, int viewType, ViewGroup parent) {
        ViewBinding viewBindingInflate;
        // Types 2 and 3 share the record binding; bindView tells them apart by item class, not by
        // view type.
        if (viewType == 1) {
            viewBindingInflate = ItemPaymentRecordHeaderBinding.inflate(from, parent, false);
        } else {
            if (viewType != 2 && viewType != 3) {
                // Any type other than 1, 2 or 3 throws through sneakyThrow.
                throw sneakyThrow(new Exception("Should not reach here"));
            }
            viewBindingInflate = ItemPaymentRecordBinding.inflate(from, parent, false);
        }
        return viewBindingInflate;
    }

    @Override // androidx.recyclerview.widget.P_2
    public final int e(int position) {
        int viewType;
        // The type depends only on the item class, so it stays in step with the branches of
        // bindView.
        InfoItem item = (InfoItem) getItem(position);
        if (item instanceof DateItem) {
            viewType = 1;
        } else if (item instanceof AmountItem) {
            viewType = 2;
        } else {
            if (!(item instanceof DateRangeItem)) {
                throw sneakyThrow(new Exception("Should not reach here"));
            }
            viewType = 3;
        }
        return viewType;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
