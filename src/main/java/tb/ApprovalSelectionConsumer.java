/*
 * Rx consumer for the receipt approval screen. Kind 0 wraps each Boolean in a SingleUseValue and
 * hands it to the view model's refreshEvent. Any other kind builds a month picker list that starts
 * from an item with value "0" labelled from string resource 2132017624, adds one item per value in
 * monthOffsets holding the start of that month, marked selected when it matches the view model's
 * selectedDate, and shows it through the navigation controller. ApprovalStateHandler kind 0 later
 * turns the chosen value back into selectedDate, with "0" meaning no date.
 */
package tb;

import Pe.o_2;
import Pe.p_2;
import kotlin.collections.CollectionsKt;

import android.content.Context;

import app.di2.AppConstants;
import app.dialog.DateFormats;
import app.dialog.DialogHelpersKt;
import app.lifecycle.observer.SingleUseValue;

import com.weldavik.app.model.view.SelectionItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import navigation.FragmentNavigationKt;

public final class ApprovalSelectionConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final ReceiptApprovalStatusFragment fragment;

    public ApprovalSelectionConsumer(final ReceiptApprovalStatusFragment receiptApprovalStatusFragment, final int kind) {
        this.kind = kind;
        this.fragment = receiptApprovalStatusFragment;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                final Boolean value = (Boolean)o;
                // Forces a NullPointerException on a null Boolean before it is wrapped.
                value.getClass();
                this.fragment.getViewModel().refreshEvent.m(new SingleUseValue(value));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter((Unit)o, "it");
                final SelectionItem[] items = new SelectionItem[1];
                final Object[] formatArgs = new Object[0];
                final ReceiptApprovalStatusFragment fragment = this.fragment;
                final String allDatesLabel = fragment.formatString(2132017624, formatArgs);
                // Value "0" is the no-date choice; ApprovalStateHandler maps it to a null
                // selectedDate.
                items[0] = new SelectionItem(allDatesLabel, "0", false, null, null, false, 56, null);
                final ArrayList<SelectionItem> fromArray = p_2.c(items);
                // offsets of the last six months, current month first
                final Iterable monthOffsets = (Iterable)o_2.f0(new jf.f_2(0, 5, 1));
                final ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(monthOffsets, 10));
                for (final Object offset : monthOffsets) {
                    final int intValue = ((Number)offset).intValue();
                    final Date now = new Date();
                    final Calendar instance = Calendar.getInstance();
                    instance.setTime(now);
                    // Calendar field 2 is MONTH, so this steps back whole months and rolls the
                    // year when needed, e.g. 15 January minus 2 gives 15 November of the prior
                    // year.
                    instance.add(2, -intValue);
                    final Date monthDate = instance.getTime();
                    Intrinsics.checkNotNullExpressionValue(monthDate, "getTime(...)");
                    final Calendar instance2 = Calendar.getInstance();
                    instance2.setTime(monthDate);
                    // Field 5 is DAY_OF_MONTH; moving to its minimum after the month step means a
                    // date such as 31 March minus 1, which Calendar clamps to the end of February,
                    // still ends on the 1st.
                    instance2.set(5, instance2.getActualMinimum(5));
                    final Date firstOfMonth = instance2.getTime();
                    Intrinsics.checkNotNullExpressionValue(firstOfMonth, "getTime(...)");
                    final Date startOfDay = DateFormats.startOfDay(firstOfMonth);
                    final long time = startOfDay.getTime();
                    final Calendar instance3 = Calendar.getInstance();
                    instance3.setTimeInMillis(time);
                    final Date labelDate = instance3.getTime();
                    Intrinsics.checkNotNullExpressionValue(labelDate, "getTime(...)");
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // to a context.
                    final Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    final String formatDateByPreference = DateFormats.formatDateByPreference(labelDate, context, true);
                    // The item's value is the millisecond time of that start date as a decimal
                    // string.
                    final String value = String.valueOf(startOfDay.getTime());
                    final Date date = (Date)fragment.getViewModel().selectedDate.d();
                    String selectedTime;
                    if (date != null) {
                        final long time2 = date.getTime();
                        selectedTime = String.valueOf(time2);
                    }
                    else {
                        selectedTime = null;
                    }
                    // The item counts as selected only on an exact millisecond match between
                    // selectedDate and this start date; a selectedDate at any other instant marks
                    // no month item.
                    results.add(fromArray.add(new SelectionItem(formatDateByPreference, value, Intrinsics.areEqual(selectedTime, String.valueOf(startOfDay.getTime())), null, null, false, 56, null)));
                }
                final boolean notEmpty = !fromArray.isEmpty();
                showPicker:
                {
                    if (notEmpty) {
                        // The first item already marked selected leaves the list as it is and the
                        // picker opens immediately.
                        final Iterator iterator = fromArray.iterator();
                        while (iterator.hasNext()) {
                            if (((SelectionItem)iterator.next()).isSelected()) {
                                // The picker receives a copy of the list as an array along with
                                // the bottomPickerAction from the parent activity's AppConstants.
                                DialogHelpersKt.showSelectionPicker(FragmentNavigationKt.findNavController(fragment), ((AppConstants)fragment.getParentActivity().getConstants()).bottomPickerAction, (SelectionItem[])fromArray.toArray(new SelectionItem[0]));
                                break showPicker;
                            }
                        }
                        // With no item matching, the first item in fromArray is marked so the
                        // picker opens with a selection.
                        fromArray.get(0).setSelected(true);
                        DialogHelpersKt.showSelectionPicker(FragmentNavigationKt.findNavController(fragment), ((AppConstants)fragment.getParentActivity().getConstants()).bottomPickerAction, (SelectionItem[])fromArray.toArray(new SelectionItem[0]));
                    }
                    else {
                        fromArray.get(0).setSelected(true);
                        DialogHelpersKt.showSelectionPicker(FragmentNavigationKt.findNavController(fragment), ((AppConstants)fragment.getParentActivity().getConstants()).bottomPickerAction, (SelectionItem[])fromArray.toArray(new SelectionItem[0]));
                    }
                    break;
                }
                break;
            }
        }
    }
}
