/*
 * Binds one points transaction row from item_points_transaction. bind resolves three required text
 * children in order and wraps them with the ShadowLayout root. The order is title_text, then
 * date_text, then amount_text. The first missing one throws a NullPointerException with its
 * resource name.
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
 * <p>Binding for {@code item_points_transaction}: title, date, and points text row.</p>
 */
public final class ItemPointsTransactionBinding implements ViewBinding {

    public final ShadowLayout root;

    public final MaterialTextView titleText;

    public final MaterialTextView dateText;

    public final MaterialTextView pointsText;

    public ItemPointsTransactionBinding(ShadowLayout root, MaterialTextView titleText,
                                        MaterialTextView dateText, MaterialTextView pointsText) {
        this.root = root;
        this.titleText = titleText;
        this.dateText = dateText;
        this.pointsText = pointsText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemPointsTransactionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPointsTransactionBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_points_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each failure branch resolves the name from the current id, so the message always matches the
     * lookup that returned null.
     */
    public static ItemPointsTransactionBinding bind(View view) {
        // The root cast precedes the lookups, so a non-ShadowLayout root fails before any child is
        // checked.
        ShadowLayout root = (ShadowLayout) view;
        int id;

        id = R.id.title_text;
        MaterialTextView titleText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (titleText == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.date_text;
        MaterialTextView dateText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (dateText == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The points value is read from the amount_text ID and exposed as pointsText.
        id = R.id.amount_text;
        MaterialTextView pointsText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (pointsText == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // All three children are non-null here, because each null result has already thrown.
        return new ItemPointsTransactionBinding(root, titleText, dateText, pointsText);
    }
}
