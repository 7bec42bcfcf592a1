/*
 * Holds typed references to the terms-and-conditions tutorial layout: a ScrollView root with a
 * ShimmerText and a label. inflate creates the tree and bind resolves the two children, throwing
 * NullPointerException that names whichever one is missing first.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.ShimmerText;

import androidx.viewbinding.ViewBinding;

public final class FragmentReceiptTutorialTncBinding implements ViewBinding {
    public final MaterialTextView label;
    public final ScrollView root;
    public final ShimmerText text;

    public FragmentReceiptTutorialTncBinding(ScrollView root, MaterialTextView label, ShimmerText text) {
        this.root = root;
        this.text = text;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Convenience overload that inflates with a null parent and no attachment.
     */
    public static FragmentReceiptTutorialTncBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. The inflate call itself never attaches, so the
     * view is added only once.
     */
    public static FragmentReceiptTutorialTncBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_receipt_tutorial_tnc, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FragmentReceiptTutorialTncBinding bind(View view) {
        // The lookup order is text, then title; if both are missing, only R.id.text is reported,
        // because the method stops at the first null.
        int i = R.id.text;
        ShimmerText text = (ShimmerText) ViewFinder.findChildViewById(R.id.text, view);
        if (text != null) {
            i = R.id.title;
            MaterialTextView label = (MaterialTextView) ViewFinder.findChildViewById(R.id.title, view);
            if (label != null) {
                // The label field is filled from the view with id title, so the field name and the
                // id differ.
                return new FragmentReceiptTutorialTncBinding((ScrollView) view, label, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
