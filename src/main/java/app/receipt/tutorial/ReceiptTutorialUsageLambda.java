/*
 * A one-argument callback for the receipt tutorial usage screen, with kind choosing what it
 * handles. Kind 0 takes a SingleUseValue holding a Boolean and toggles the shimmer loading state.
 * Any other kind takes a list of TransactionItem, rebuilds the carousel adapter's images in list
 * order for the fragment's locale, sets the page indicator margins and shows page 0. Both branches
 * need the fragment's view binding to exist.
 */
package app.receipt.tutorial;

import kotlin.Unit;

import app.lambda.CollectionSizes;
import app.lambda.CollectionUtils;
import transaction.TransactionItem;
import app.ui.adapters.ImageCarouselAdapter;
import app.ui2.ViewHelper;

import kotlin.jvm.internal.Lambda;
import collections.NullChecks;

import com.google.android.material.tabs.TabLayout;
import com.weldavik.app.databinding.FragmentReceiptTutorialUsageBinding;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialUsageFragment;

import app.lifecycle.observer.SingleUseValue;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public final class ReceiptTutorialUsageLambda extends Lambda implements Function1 {
    public final int kind;
    public final ReceiptTutorialUsageFragment fragment;

    public ReceiptTutorialUsageLambda(ReceiptTutorialUsageFragment receiptTutorialUsageFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = receiptTutorialUsageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                SingleUseValue singleUseValue = (SingleUseValue) obj;
                ReceiptTutorialUsageFragment fragment = this.fragment;
                FragmentReceiptTutorialUsageBinding binding = ReceiptTutorialUsageFragment.getBinding(fragment);
                boolean z = ((Boolean) singleUseValue.value).booleanValue();
                binding.shimmerText.showLoading(z);
                return Unit.INSTANCE;
            }
            default: {
                // An empty list still runs every step below, leaving the adapter with no items and
                // binding page 0.
                List list = (List) obj;
                ReceiptTutorialUsageFragment fragment = this.fragment;
                ImageCarouselAdapter adapter = (ImageCarouselAdapter) fragment.pagerAdapter.getValue();
                NullChecks.checkNotNull(list);
                Iterable items = (Iterable) list;
                // One carousel entry per item, resolved for the fragment's locale
                ArrayList images = new ArrayList<>(CollectionSizes.sizeOrDefault(items));
                for (TransactionItem item : (Iterable<TransactionItem>) items) {
                    // For example, a list of three items gives three images in the same order,
                    // each chosen by the fragment's current locale.
                    images.add(item.getImage(fragment.getLocale()));
                }
                // Replacing items alone does not update the carousel; notifyChanged must follow so
                // the pager redraws.
                adapter.items = CollectionUtils.toList(images);
                adapter.notifyChanged();
                ViewBinding viewBinding = fragment.binding;
                NullChecks.checkNotNull(viewBinding);
                TabLayout pageIndicatorView = ((FragmentReceiptTutorialUsageBinding) viewBinding).pageIndicatorView;
                NullChecks.checkExpression(pageIndicatorView, "pageIndicatorView");
                ViewHelper.setTabMargins(pageIndicatorView, fragment.getResources().getDimensionPixelSize(2131165772));
                // Rebinding to page 0 after the swap keeps the shown page within the new item
                // range.
                ReceiptTutorialUsageFragment.bindPage(fragment, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
