/*
 * Kotlin function on ReceiptApprovalStatusFragment with three behaviors chosen by kind. Kind 0
 * takes the picker's SelectionItem list, turns its first selected value into selectedDate and
 * closes search. Kind 1 shows the placeholder view only when a set of load-state, item-count, date
 * and query checks all hold. Any other kind submits each paging emission to the
 * ReceiptStatusAdapter under the view lifecycle and passes the adapter a fresh kind 1 handler.
 */
package tb;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import app.ui.adapters.ReceiptStatusAdapter;

import com.weldavik.app.databinding.FragmentReceiptApprovalStatusBinding;
import com.weldavik.app.model.view.SelectionItem;
import com.weldavik.app.widget.PlaceholderView;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.StringUtils;
import com.tormera.ui_utils.extension.ViewVisibilityKt;

public final class ApprovalStateHandler extends Lambda implements Function1
{
    public final int kind;
    public final ReceiptApprovalStatusFragment fragment;

    public ApprovalStateHandler(final ReceiptApprovalStatusFragment receiptApprovalStatusFragment, final int kind) {
        super(1);
        this.kind = kind;
        this.fragment = receiptApprovalStatusFragment;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                final List list = (List)o;
                String value = null;
                resolveValue: {
                    // A null list, or a list with no selected item, leaves value null and so
                    // clears the date.
                    if (list != null) {
                        final Iterator iterator = ((Iterable)list).iterator();
                        SelectionItem item;
                        while (true) {
                            if (!iterator.hasNext()) {
                                item = null;
                                break;
                            }
                            // The first selected item wins; later selected items are ignored.
                            item = (SelectionItem)iterator.next();
                            if (item.isSelected()) {
                                break;
                            }
                        }
                        final SelectionItem selectionItem = item;
                        if (selectionItem != null) {
                            value = selectionItem.getValue();
                            break resolveValue;
                        }
                    }
                    value = null;
                }
                final ReceiptApprovalStatusFragment fragment = this.fragment;
                // Value "0" is the no-date item from ApprovalSelectionConsumer; any other value
                // must parse as a long or parseLong throws NumberFormatException, and becomes a
                // Date at that millisecond.
                if (value != null && !Intrinsics.areEqual(value, "0")) {
                    fragment.getViewModel().selectedDate.l(new Date(Long.parseLong(value)));
                }
                else {
                    fragment.getViewModel().selectedDate.l(null);
                }
                // Search closes whether or not a date was picked.
                fragment.setSearchActive(false);
                return Unit.INSTANCE;
            }
            case 1: {
                final X0.t_2 loadStates = (X0.t_2)o;
                Intrinsics.checkNotNullParameter(loadStates, "it");
                final boolean refreshMatches = loadStates.d.a instanceof X0.O_2;
                final boolean endOfPaginationReached = loadStates.c.a;
                final ReceiptApprovalStatusFragment fragment2 = this.fragment;
                final boolean noItems = ((ReceiptStatusAdapter)fragment2.listViewModel.getValue()).c() == 0;
                final boolean noDateSelected = fragment2.getViewModel().selectedDate.d() == null;
                final boolean noQuery = StringUtils.isBlank((String)fragment2.getViewModel().searchQuery.getValue());
                // All five must hold, so a selected date, a typed query or any loaded item hides
                // the placeholder. This matches case 0 in ApprovalViewConsumer, which
                // shows it only for a blank query.
                final boolean showPlaceholder = refreshMatches && endOfPaginationReached && noItems && noDateSelected && noQuery;
                final ViewBinding binding = fragment2.binding;
                // Throws NullPointerException when the fragment's binding is null.
                Intrinsics.checkNotNull(binding);
                final PlaceholderView placeholderView = ((FragmentReceiptApprovalStatusBinding)binding).placeholderView;
                if (showPlaceholder) {
                    ViewVisibilityKt.show(placeholderView);
                }
                else {
                    ViewVisibilityKt.hide(placeholderView);
                }
                return Unit.INSTANCE;
            }
            default: {
                final X0.S0_2 pagingData = (X0.S0_2)o;
                final ReceiptApprovalStatusFragment fragment3 = this.fragment;
                final I3.d_2 adapter = (ReceiptStatusAdapter)fragment3.listViewModel.getValue();
                final Lifecycle lifecycle = fragment3.getViewLifecycleOwner().getLifecycle();
                // A null paging value fails here with NullPointerException before reaching the
                // adapter.
                Intrinsics.checkNotNull(pagingData);
                // The adapter gets the view lifecycle, not the fragment lifecycle, together with
                // the paging data.
                adapter.y(lifecycle, pagingData);
                ((ReceiptStatusAdapter)fragment3.listViewModel.getValue()).u(new ApprovalStateHandler(fragment3, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
