/*
 * Builds a typed holder for one payment record row: inflate turns the item_payment_record layout
 * into views, and bind finds each required child by resource ID and stores it in a public final
 * field. Lookups run in a fixed order, and the first ID that cannot be found ends binding with a
 * NullPointerException naming that resource. The layout root must be a ShadowLayout. That root is
 * kept twice, as root and as shadowLayout. Two divider IDs are checked for presence only and are
 * not exposed.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

/**
 * <p>Binding for the {@code item_payment_record} row layout.</p>
 */
public final class ItemPaymentRecordBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind sets it to the same object as shadowLayout.
     */
    public final ShadowLayout root;

    public final ShadowLayout shadowLayout;

    public final Group groupPrimary;

    public final Group groupSecondary;

    public final Group groupTertiary;

    public final MaterialTextView titleText;

    public final MaterialTextView valueText;

    public final MaterialTextView labelText;

    public final MaterialTextView statusText;

    public final MaterialTextView dateText;

    public final MaterialTextView detailText;

    public final MaterialTextView amountText;

    /**
     * Parameter order differs from field declaration order. For example, titleText comes second
     * here, so callers must match arguments by position against this list, not against the field
     * list.
     */
    public ItemPaymentRecordBinding(ShadowLayout root,
                                    ShadowLayout shadowLayout,
                                    MaterialTextView titleText,
                                    Group groupPrimary,
                                    Group groupSecondary,
                                    Group groupTertiary,
                                    MaterialTextView valueText,
                                    MaterialTextView labelText,
                                    MaterialTextView statusText,
                                    MaterialTextView dateText,
                                    MaterialTextView detailText,
                                    MaterialTextView amountText) {
        this.root = root;
        this.shadowLayout = shadowLayout;
        this.titleText = titleText;
        this.groupPrimary = groupPrimary;
        this.groupSecondary = groupSecondary;
        this.groupTertiary = groupTertiary;
        this.valueText = valueText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.detailText = detailText;
        this.amountText = amountText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    public static ItemPaymentRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is then called
     * directly.
     */
    public static ItemPaymentRecordBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attachment is
        // left to the explicit addView below. This lets bind always receive the row root itself.
        View root = inflater.inflate(R.layout.item_payment_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup writes its ID into id before the null check, so the error names the exact view
     * that failed. For example, if record_title is present and record_divider_top is absent, the
     * message ends with that divider's resource name and no later lookup runs.
     */
    public static ItemPaymentRecordBinding bind(View view) {
        // The cast runs before any lookup. A root that is not a ShadowLayout fails with
        // ClassCastException even if every child ID is present.
        ShadowLayout root = (ShadowLayout) view;
        int id;
        // Holds the view and ID needed to resolve the resource name for the error message.
        MissingId missingId;
        id = R.id.record_title;
        MaterialTextView titleText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (titleText == null) {
            missingId = new MissingId(view, id);
            return throwMissingId(missingId);
        }
        // Both dividers are required to exist but are not stored. Removing either from the layout
        // makes bind throw even though no field refers to it.
        id = R.id.record_divider_top;
        if (ViewFinder.findChildViewById(id, view) == null) {
            missingId = new MissingId(view, id);
            return throwMissingId(missingId);
        }
        id = R.id.record_divider_bottom;
        if (ViewFinder.findChildViewById(id, view) == null) {
            missingId = new MissingId(view, id);
            return throwMissingId(missingId);
        }
        id = R.id.group_primary;
        Group groupPrimary = (Group) ViewFinder.findChildViewById(id, view);
        if (groupPrimary == null) {
            missingId = new MissingId(view, id);
            return throwMissingId(missingId);
        }
        id = R.id.group_secondary;
        Group groupSecondary = (Group) ViewFinder.findChildViewById(id, view);
        if (groupSecondary == null) {
            missingId = new MissingId(view, id);
            return throwMissingId(missingId);
        }
        id = R.id.group_tertiary;
        Group groupTertiary = (Group) ViewFinder.findChildViewById(id, view);
        if (groupTertiary == null) {
            missingId = new MissingId(view, id);
            return throwMissingId(missingId);
        }
        // valueText is looked up under title_text, and labelText under date_text. The field names
        // therefore do not match the IDs they hold.
        id = R.id.title_text;
        MaterialTextView valueText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (valueText == null) {
            missingId = new MissingId(view, id);
            return throwMissingId(missingId);
        }
        id = R.id.date_text;
        MaterialTextView labelText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (labelText == null) {
            missingId = new MissingId(view, id);
            return throwMissingId(missingId);
        }
        id = R.id.record_status_text;
        MaterialTextView statusText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (statusText == null) {
            missingId = new MissingId(view, id);
            return throwMissingId(missingId);
        }
        id = R.id.record_date_text;
        MaterialTextView dateText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (dateText == null) {
            missingId = new MissingId(view, id);
            return throwMissingId(missingId);
        }
        id = R.id.record_detail_text;
        MaterialTextView detailText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (detailText == null) {
            missingId = new MissingId(view, id);
            return throwMissingId(missingId);
        }
        id = R.id.amount_text;
        MaterialTextView amountText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (amountText == null) {
            missingId = new MissingId(view, id);
            return throwMissingId(missingId);
        }
        // root is passed for both the root and shadowLayout parameters, so the two fields refer to
        // one view.
        return new ItemPaymentRecordBinding(
                root,
                root,
                titleText,
                groupPrimary,
                groupSecondary,
                groupTertiary,
                valueText,
                labelText,
                statusText,
                dateText,
                detailText,
                amountText);
    }

    /**
     * Always throws. The binding return type lets each caller write "return throwMissingId(...)",
     * so the compiler treats that branch as finished. The message ends with the full resource
     * name, for example "com.weldavik.app:id/record_title".
     */
    private static ItemPaymentRecordBinding throwMissingId(MissingId missingId) {
        String resName = missingId.view.getResources().getResourceName(missingId.id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Pairs a failing ID with the view whose Resources resolve its name. It is only built on the
     * failure path just before throwMissingId.
     */
    private static final class MissingId {
        final View view;
        final int id;

        MissingId(View view, int id) {
            this.view = view;
            this.id = id;
        }
    }
}
