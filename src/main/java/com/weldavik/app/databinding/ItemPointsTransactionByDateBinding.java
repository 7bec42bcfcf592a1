/*
 * Binds a dated group for points transactions from item_points_transaction_by_date. bind requires
 * a date_header text view and a transactions_container linear layout, checked in that order. It
 * then wraps them with the RelativeLayout root. A missing child throws a NullPointerException
 * naming its resource.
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
 * <p>Binding for {@code item_points_transaction_by_date}: a date header plus a container
 * layout.</p>
 */
public final class ItemPointsTransactionByDateBinding implements ViewBinding {

    public final RelativeLayout root;

    public final MaterialTextView dateText;

    /**
     * Exposed as a LinearLayout so callers can add transaction rows to it; this binding adds none
     * itself.
     */
    public final LinearLayout transactionsContainer;

    public ItemPointsTransactionByDateBinding(RelativeLayout root,
                                              MaterialTextView dateText,
                                              LinearLayout transactionsContainer) {
        this.root = root;
        this.dateText = dateText;
        this.transactionsContainer = transactionsContainer;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemPointsTransactionByDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPointsTransactionByDateBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_points_transaction_by_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * date_header is resolved before transactions_container. If both are absent, the message names
     * date_header.
     */
    public static ItemPointsTransactionByDateBinding bind(View view) {
        int id;

        id = R.id.date_header;
        MaterialTextView dateText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (dateText == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The cast to LinearLayout fails with ClassCastException if another view type uses this
        // ID.
        id = R.id.transactions_container;
        LinearLayout transactionsContainer = (LinearLayout) ViewFinder.findChildViewById(id, view);
        if (transactionsContainer == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The root is cast only after both children are found, so a missing child is reported
        // before a wrong root type.
        RelativeLayout root = (RelativeLayout) view;
        return new ItemPointsTransactionByDateBinding(root, dateText, transactionsContainer);
    }
}
