/*
 * Binds the QR code layout. bind finds six child views and one included QR code sub-layout, wraps
 * the sub-layout with ViewQrCodeBinding.bind, and keeps all of them plus the root in final fields.
 * inflate inflates the layout resource and routes the root through bind. qrCodeContainer is a
 * FrameLayout field, while qrCodeLayout is the nested binding; they come from two distinct IDs.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentQrCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView messageText;
    /**
     * A child ConstraintLayout found by its own ID, separate from rootView.
     */
    public final ConstraintLayout contentLayout;
    public final DSMaterialButton actionButton;
    public final Guideline guideline;
    public final DSTextView descriptionText;
    public final FrameLayout qrCodeContainer;
    /**
     * Nested binding for the included view with ID qrCodeLayout; its fields give access to that
     * view's children.
     */
    public final ViewQrCodeBinding qrCodeLayout;

    public FragmentQrCodeBinding(ConstraintLayout rootView, MaterialTextView messageText, ConstraintLayout contentLayout, DSMaterialButton actionButton, Guideline guideline, DSTextView descriptionText, FrameLayout qrCodeContainer, ViewQrCodeBinding qrCodeLayout) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.guideline = guideline;
        this.descriptionText = descriptionText;
        this.qrCodeContainer = qrCodeContainer;
        this.qrCodeLayout = qrCodeLayout;
    }

    public static FragmentQrCodeBinding bind(View view) {
        // i is reassigned before every lookup, so the one throw at the end can report which of the
        // seven IDs was absent; with only descriptionText missing, i ends at R.id.descriptionText.
        int i = R.id.messageText;
        MaterialTextView messageText = (MaterialTextView) ViewFinder.findView(R.id.messageText, view);
        if (messageText != null) {
            i = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findView(R.id.contentLayout, view);
            if (contentLayout != null) {
                i = R.id.actionButton;
                DSMaterialButton actionButton = (DSMaterialButton) ViewFinder.findView(R.id.actionButton, view);
                if (actionButton != null) {
                    i = R.id.guideline;
                    Guideline guideline = (Guideline) ViewFinder.findView(R.id.guideline, view);
                    if (guideline != null) {
                        i = R.id.descriptionText;
                        DSTextView descriptionText = (DSTextView) ViewFinder.findView(R.id.descriptionText, view);
                        if (descriptionText != null) {
                            i = R.id.qrCodeContainer;
                            FrameLayout qrCodeContainer = (FrameLayout) ViewFinder.findView(R.id.qrCodeContainer, view);
                            if (qrCodeContainer != null) {
                                i = R.id.qrCodeLayout;
                                View findView = ViewFinder.findView(R.id.qrCodeLayout, view);
                                if (findView != null) {
                                    // ViewQrCodeBinding.bind is called only after the six earlier
                                    // checks have passed, so it never runs on a layout already
                                    // missing one of them.
                                    ViewQrCodeBinding bind = ViewQrCodeBinding.bind(findView);
                                    // The root must itself be a ConstraintLayout, or this cast
                                    // throws a ClassCastException.
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                    return new FragmentQrCodeBinding(constraintLayout2, messageText, contentLayout, actionButton, guideline, descriptionText, qrCodeContainer, bind);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the int ID to its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentQrCodeBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and does not attach; the caller places getRoot().
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup, because the root is added to it here.
     */
    public static FragmentQrCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_qr_code, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
