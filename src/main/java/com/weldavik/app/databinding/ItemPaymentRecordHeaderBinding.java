/*
 * Binds the item_payment_record_header layout: inflate creates the views and bind requires one
 * text child, date_header. That child is exposed as titleText. The ShadowLayout root is stored as
 * both root and shadowLayout.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.ShadowLayout;

import androidx.viewbinding.ViewBinding;

/**
 * <p>Binding for the {@code item_payment_record_header} layout.</p>
 */
public final class ItemPaymentRecordHeaderBinding implements ViewBinding {

    public final ShadowLayout root;

    public final ShadowLayout shadowLayout;

    public final MaterialTextView titleText;

    public ItemPaymentRecordHeaderBinding(ShadowLayout root,
                                          MaterialTextView titleText,
                                          ShadowLayout shadowLayout) {
        this.root = root;
        this.titleText = titleText;
        this.shadowLayout = shadowLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemPaymentRecordHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPaymentRecordHeaderBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_payment_record_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The child lookup comes before the root cast. A missing date_header is therefore reported by
     * name even when the root type is also wrong.
     */
    public static ItemPaymentRecordHeaderBinding bind(View view) {
        int id = R.id.date_header;
        MaterialTextView titleText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (titleText == null) {
            String resName = view.getResources().getResourceName(id);
            // The message is the fixed prefix followed by the full resource name of date_header.
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        ShadowLayout root = (ShadowLayout) view;
        // The constructor takes root, titleText, shadowLayout in that order. Here root fills both
        // layout slots.
        return new ItemPaymentRecordHeaderBinding(root, titleText, root);
    }
}
