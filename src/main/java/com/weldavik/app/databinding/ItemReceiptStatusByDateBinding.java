/*
 * Binds a dated group of receipt status rows from item_receipt_status_by_date. bind checks
 * date_header and then items_container. It keeps both with the RelativeLayout root. Either one
 * missing throws a NullPointerException with its resource name.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * <p>
 * <strong>Receipt status group by date</strong> layout ({@link R.layout#item_receipt_status_by_date}).
 */
public final class ItemReceiptStatusByDateBinding implements ViewBinding {

    public final RelativeLayout root;
    /**
     * The LinearLayout that callers fill with per-receipt rows. It is found under items_container.
     */
    public final LinearLayout itemsContainer;
    public final MaterialTextView dateText;

    public ItemReceiptStatusByDateBinding(RelativeLayout root,
                                          MaterialTextView dateText,
                                          LinearLayout itemsContainer) {
        this.root = root;
        this.dateText = dateText;
        this.itemsContainer = itemsContainer;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemReceiptStatusByDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemReceiptStatusByDateBinding inflate(LayoutInflater inflater,
                                                         ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_receipt_status_by_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * date_header is looked up first, so if both children are missing only date_header is named in
     * the error.
     */
    public static ItemReceiptStatusByDateBinding bind(View view) {
        int id;
        id = R.id.date_header;
        MaterialTextView dateText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (dateText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        id = R.id.items_container;
        LinearLayout itemsContainer = (LinearLayout) ViewFinder.findChildViewById(id, view);
        if (itemsContainer == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The root cast runs last, so a missing child is reported before a root of the wrong type.
        RelativeLayout root = (RelativeLayout) view;
        return new ItemReceiptStatusByDateBinding(root, dateText, itemsContainer);
    }
}
