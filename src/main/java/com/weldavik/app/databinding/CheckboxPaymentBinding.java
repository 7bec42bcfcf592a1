/*
 * Holds typed references to the views of the checkbox_payment layout, built either by inflating
 * that layout or from an already inflated root. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order and constructs the holder only when every lookup is
 * non-null. The first null ends the chain with an exception naming that id. The root is cast to
 * ShadowLayout and passed twice, so rootLayout and shadowLayout refer to the same view.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.widget.ReceiptPreviewView;
import com.weldavik.app.widget.base.ShadowLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckboxPaymentBinding implements ViewBinding {
    public final DSMaterialButton actionButton;
    public final MaterialCheckBox checkBox;
    public final ExpandableLayout expandableLayout;
    public final FlexboxLayout flexboxLayout;
    /**
     * Holds the view found under R.id.title_text.
     */
    public final MaterialTextView imageView;
    public final MaterialTextView msgView;
    public final ReceiptPreviewView receiptPreview;
    public final ShadowLayout rootLayout;
    public final ShadowLayout shadowLayout;

    public CheckboxPaymentBinding(ShadowLayout rootLayout, MaterialTextView materialTextView, MaterialCheckBox checkBox, ExpandableLayout expandableLayout, MaterialTextView msgView, FlexboxLayout flexboxLayout, ReceiptPreviewView receiptPreview, ShadowLayout shadowLayout, DSMaterialButton actionButton) {
        this.rootLayout = rootLayout;
        this.imageView = materialTextView;
        this.checkBox = checkBox;
        this.expandableLayout = expandableLayout;
        this.msgView = msgView;
        this.flexboxLayout = flexboxLayout;
        this.receiptPreview = receiptPreview;
        this.shadowLayout = shadowLayout;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static CheckboxPaymentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CheckboxPaymentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the layout's own root, which bind
        // needs; the parent only supplies layout parameters, and attaching is done below by hand.
        View root = layoutInflater.inflate(R.layout.checkbox_payment, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static CheckboxPaymentBinding bind(View view) {
        // i records the id currently being looked up, so the exception names the first missing
        // view; e.g. if title_text and the check box resolve but checkbox_payment_expandable does
        // not, i holds that expandable id at the throw.
        int i = R.id.title_text;
        MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findView(R.id.title_text, view);
        if (materialTextView != null) {
            i = R.id.checkbox_payment_check_box;
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewFinder.findView(R.id.checkbox_payment_check_box, view);
            if (checkBox != null) {
                i = R.id.checkbox_payment_expandable;
                ExpandableLayout expandableLayout = (ExpandableLayout) ViewFinder.findView(R.id.checkbox_payment_expandable, view);
                if (expandableLayout != null) {
                    i = R.id.message_text;
                    MaterialTextView msgView = (MaterialTextView) ViewFinder.findView(R.id.message_text, view);
                    if (msgView != null) {
                        i = R.id.checkbox_payment_methods;
                        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewFinder.findView(R.id.checkbox_payment_methods, view);
                        if (flexboxLayout != null) {
                            i = R.id.checkbox_payment_preview;
                            ReceiptPreviewView receiptPreview = (ReceiptPreviewView) ViewFinder.findView(R.id.checkbox_payment_preview, view);
                            if (receiptPreview != null) {
                                // The root must be a ShadowLayout, otherwise this cast throws
                                // ClassCastException before the remaining lookups run.
                                ShadowLayout shadowLayout = (ShadowLayout) view;
                                i = R.id.checkbox_payment_action;
                                DSMaterialButton actionButton = (DSMaterialButton) ViewFinder.findView(R.id.checkbox_payment_action, view);
                                if (actionButton != null) {
                                    i = R.id.checkbox_payment_content;
                                    // checkbox_payment_content must exist but is kept in no field.
                                    if (((ConstraintLayout) ViewFinder.findView(R.id.checkbox_payment_content, view)) != null) {
                                        return new CheckboxPaymentBinding(shadowLayout, materialTextView, checkBox, expandableLayout, msgView, flexboxLayout, receiptPreview, shadowLayout, actionButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the recorded id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
