/*
 * A DiffUtil item callback that serves two list types, chosen by kind. Kind 0 compares Happenings
 * and any other value compares TransactionSession; a wrong element type throws ClassCastException.
 * Happenings are matched by id and judged changed by full equality. Sessions are matched by date
 * and judged changed only by date, record count and total.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.happening.Happenings;
import app.transaction.TransactionSession;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {

    /**
     * Must match the list this callback is attached to: 0 for Happenings, anything else for
     * TransactionSession.
     */
    public final int kind;

    public ItemDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Happenings oldItem = (Happenings) obj;
                Happenings newItem = (Happenings) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Contents are judged by equality of the whole Happenings item, so any changed
                // field causes the row to be rebound.
                return Intrinsics.areEqual(oldItem, newItem);
            default:
                TransactionSession oldItem2 = (TransactionSession) obj;
                TransactionSession newItem2 = (TransactionSession) obj2;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                // Only the summary is compared: if a record's details change but the date, the
                // record count and the total stay the same, the row is not rebound.
                return Intrinsics.areEqual(oldItem2.getDate(), newItem2.getDate()) && oldItem2.getRecords().size() == newItem2.getRecords().size() && oldItem2.getTotalAmounts() == newItem2.getTotalAmounts();
        }
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Happenings oldItem = (Happenings) obj;
                Happenings newItem = (Happenings) obj2;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // The id alone decides identity, so a Happenings item whose other fields change is
                // still treated as the same row and is rebound rather than replaced.
                return oldItem.getHappeningId() == newItem.getHappeningId();
            default:
                TransactionSession oldItem2 = (TransactionSession) obj;
                TransactionSession newItem2 = (TransactionSession) obj2;
                Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                Intrinsics.checkNotNullParameter(newItem2, "newItem");
                // The date acts as the key, so two sessions with equal dates are treated as the
                // same row.
                return Intrinsics.areEqual(oldItem2.getDate(), newItem2.getDate());
        }
    }
}
