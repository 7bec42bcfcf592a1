/*
 * Binds the item_payment_select_hosted row. bind requires a hosted_title text view and a
 * select_checkbox, and keeps only the checkbox plus the ConstraintLayout root. A missing ID throws
 * a NullPointerException naming that resource.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * <p>Binding for the {@code item_payment_select_hosted} row layout.</p>
 */
public final class ItemPaymentSelectHostedBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MaterialCheckBox selectCheckBox;

    public ItemPaymentSelectHostedBinding(
            ConstraintLayout root,
            MaterialCheckBox selectCheckBox) {
        this.root = root;
        this.selectCheckBox = selectCheckBox;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemPaymentSelectHostedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPaymentSelectHostedBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_payment_select_hosted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * hosted_title is checked first, so when both IDs are missing the error names hosted_title.
     */
    public static ItemPaymentSelectHostedBinding bind(View view) {
        int id;
        id = R.id.hosted_title;
        // The title must exist and cast to MaterialTextView, but it is not stored. Callers cannot
        // reach it through this binding.
        if ((MaterialTextView) ViewFinder.findChildViewById(id, view) == null) {
            return fail(view, id);
        }
        id = R.id.select_checkbox;
        MaterialCheckBox selectCheckBox = (MaterialCheckBox) ViewFinder.findChildViewById(id, view);
        if (selectCheckBox == null) {
            return fail(view, id);
        }
        // The cast of the root to ConstraintLayout is the last step and happens only after both
        // children are found.
        return new ItemPaymentSelectHostedBinding(
                (ConstraintLayout) view,
                selectCheckBox);
    }

    /**
     * Always throws, and its return type serves only the return fail(...) pattern. The message is
     * the fixed prefix plus the full resource name of missingId.
     */
    private static ItemPaymentSelectHostedBinding fail(View view, int missingId) {
        String resName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
