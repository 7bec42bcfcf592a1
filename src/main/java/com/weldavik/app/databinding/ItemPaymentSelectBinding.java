/*
 * Binds one selectable payment method row from item_payment_select. bind checks seven child IDs in
 * order and keeps five of them: title, subtitle, amount, icon and checkbox. It also requires a
 * barrier and a more_icon button to be present without storing them. Any missing ID goes through
 * fail, which throws a NullPointerException carrying that ID's resource name. The root is cast to
 * ConstraintLayout only when the binding is built.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * <p>Binding for the {@code item_payment_select} payment method row.</p>
 */
public final class ItemPaymentSelectBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MaterialCheckBox selectCheckBox;

    public final ImageView iconImage;

    public final MaterialTextView amountText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    /**
     * Parameter order differs from field declaration order, so positional arguments must follow
     * this list.
     */
    public ItemPaymentSelectBinding(
            ConstraintLayout root,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView amountText,
            ImageView iconImage,
            MaterialCheckBox selectCheckBox
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.iconImage = iconImage;
        this.selectCheckBox = selectCheckBox;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemPaymentSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPaymentSelectBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_payment_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is barrier, payment_title, payment_subtitle, more_icon, payment_amount,
     * icon_image, select_checkbox. The first absent one is the one reported.
     */
    public static ItemPaymentSelectBinding bind(View view) {
        int id;
        id = R.id.barrier;
        // The barrier only has to exist. The cast to Barrier also means a view of another type
        // under this ID fails with ClassCastException.
        if ((Barrier) ViewFinder.findChildViewById(id, view) == null) {
            return fail(view, id);
        }
        id = R.id.payment_title;
        MaterialTextView titleText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (titleText == null) {
            return fail(view, id);
        }
        id = R.id.payment_subtitle;
        MaterialTextView subtitleText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (subtitleText == null) {
            return fail(view, id);
        }
        id = R.id.more_icon;
        // Presence check for the more_icon button. It is required by bind but never exposed to
        // callers.
        if ((ImageButton) ViewFinder.findChildViewById(id, view) == null) {
            return fail(view, id);
        }
        id = R.id.payment_amount;
        MaterialTextView amountText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (amountText == null) {
            return fail(view, id);
        }
        id = R.id.icon_image;
        ImageView iconImage = (ImageView) ViewFinder.findChildViewById(id, view);
        if (iconImage == null) {
            return fail(view, id);
        }
        id = R.id.select_checkbox;
        MaterialCheckBox selectCheckBox = (MaterialCheckBox) ViewFinder.findChildViewById(id, view);
        if (selectCheckBox == null) {
            return fail(view, id);
        }
        // The root cast happens after all child checks. A wrong root type surfaces only once every
        // child has been found.
        return new ItemPaymentSelectBinding(
                (ConstraintLayout) view,
                titleText,
                subtitleText,
                amountText,
                iconImage,
                selectCheckBox
        );
    }

    /**
     * Declared to return the binding type so callers can write return fail(...). It never returns
     * normally.
     */
    private static ItemPaymentSelectBinding fail(View view, int missingId) {
        String resName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
