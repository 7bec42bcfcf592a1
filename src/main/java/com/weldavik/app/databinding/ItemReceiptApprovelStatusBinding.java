/*
 * Binds the receipt approval status row. bind walks twelve lookups in a fixed order. It keeps
 * eleven children: texts, an icon, two buttons and an ExpandableLayout. It only checks that
 * approval_container exists. The first missing ID goes to fail, which throws a
 * NullPointerException naming it. The ShadowLayout root is cast partway through the sequence, so
 * an unexpected root type is reported only if the first five lookups succeed.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.ShadowLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

/**
 * <p>
 * <strong>Receipt approval status row</strong> layout ({@link R.layout#item_receipt_approvel_status}).
 */
public final class ItemReceiptApprovelStatusBinding implements ViewBinding {

    /**
     * Each field below is set once by the constructor from the view bind found. None is reassigned
     * later.
     */
    public final ShadowLayout root;
    public final ImageView statusIcon;
    public final ExpandableLayout detailsLayout;
    public final DSMaterialButton primaryButton;
    public final DSMaterialButton secondaryButton;
    public final DSTextView descriptionText;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView statusText;
    public final MaterialTextView amountText;
    public final MaterialTextView dateText;
    public final MaterialTextView referenceText;

    /**
     * Parameter order is the order bind finds the views, not the field declaration order.
     * Positional calls must follow this list.
     */
    public ItemReceiptApprovelStatusBinding(ShadowLayout root,
                                            MaterialTextView titleText,
                                            MaterialTextView subtitleText,
                                            ImageView statusIcon,
                                            DSMaterialButton primaryButton,
                                            DSTextView descriptionText,
                                            MaterialTextView statusText,
                                            DSMaterialButton secondaryButton,
                                            ExpandableLayout detailsLayout,
                                            MaterialTextView amountText,
                                            MaterialTextView dateText,
                                            MaterialTextView referenceText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusIcon = statusIcon;
        this.primaryButton = primaryButton;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.secondaryButton = secondaryButton;
        this.detailsLayout = detailsLayout;
        this.amountText = amountText;
        this.dateText = dateText;
        this.referenceText = referenceText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ItemReceiptApprovelStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent calls parent.addView directly, so it requires a non-null parent.
     */
    public static ItemReceiptApprovelStatusBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_receipt_approvel_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is approval_title, approval_subtitle, expand_arrow, approval_container,
     * primary_button, then the root cast, title_text, status_text, secondary_button,
     * details_layout, approval_amount_text, approval_date_text, reference_text. The first failure
     * decides the exception.
     */
    public static ItemReceiptApprovelStatusBinding bind(View view) {
        int id;
        id = R.id.approval_title;
        MaterialTextView titleText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (titleText == null) {
            return fail(view, id);
        }
        id = R.id.approval_subtitle;
        MaterialTextView subtitleText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (subtitleText == null) {
            return fail(view, id);
        }
        id = R.id.expand_arrow;
        // The view under expand_arrow is exposed as statusIcon.
        ImageView statusIcon = (ImageView) ViewFinder.findChildViewById(id, view);
        if (statusIcon == null) {
            return fail(view, id);
        }
        id = R.id.approval_container;
        // approval_container must exist as a ConstraintLayout, but it is not kept in the binding.
        if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) == null) {
            return fail(view, id);
        }
        id = R.id.primary_button;
        DSMaterialButton primaryButton = (DSMaterialButton) ViewFinder.findChildViewById(id, view);
        if (primaryButton == null) {
            return fail(view, id);
        }
        // Placed after primary_button. A wrong root type throws ClassCastException only when the
        // first five lookups have already passed.
        ShadowLayout root = (ShadowLayout) view;
        id = R.id.title_text;
        // The DSTextView under title_text becomes descriptionText, while titleText comes from
        // approval_title.
        DSTextView descriptionText = (DSTextView) ViewFinder.findChildViewById(id, view);
        if (descriptionText == null) {
            return fail(view, id);
        }
        id = R.id.status_text;
        MaterialTextView statusText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (statusText == null) {
            return fail(view, id);
        }
        id = R.id.secondary_button;
        DSMaterialButton secondaryButton = (DSMaterialButton) ViewFinder.findChildViewById(id, view);
        if (secondaryButton == null) {
            return fail(view, id);
        }
        id = R.id.details_layout;
        // ExpandableLayout comes from the net.cachapa expandablelayout library. The binding only
        // hands it to callers and does not change its expanded state.
        ExpandableLayout detailsLayout = (ExpandableLayout) ViewFinder.findChildViewById(id, view);
        if (detailsLayout == null) {
            return fail(view, id);
        }
        id = R.id.approval_amount_text;
        MaterialTextView amountText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (amountText == null) {
            return fail(view, id);
        }
        id = R.id.approval_date_text;
        MaterialTextView dateText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (dateText == null) {
            return fail(view, id);
        }
        id = R.id.reference_text;
        MaterialTextView referenceText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
        if (referenceText == null) {
            return fail(view, id);
        }
        // Arguments follow the constructor's parameter order exactly. Swapping two
        // MaterialTextView arguments would still compile but bind the wrong views.
        return new ItemReceiptApprovelStatusBinding(
                root,
                titleText,
                subtitleText,
                statusIcon,
                primaryButton,
                descriptionText,
                statusText,
                secondaryButton,
                detailsLayout,
                amountText,
                dateText,
                referenceText
        );
    }

    /**
     * Never returns. The binding return type only lets call sites use return fail(...).
     */
    private static ItemReceiptApprovelStatusBinding fail(View view, int missingId) {
        String name = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
