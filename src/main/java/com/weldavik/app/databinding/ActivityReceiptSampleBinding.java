/*
 * Holds the root ConstraintLayout of activity_receipt_sample as a ViewBinding, created by
 * inflating the layout or by binding a view inflated elsewhere.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityReceiptSampleBinding implements ViewBinding {
    
    /**
     * This is the same object that getRoot returns; it is set once in the constructor and is
     * final.
     */
    public final ConstraintLayout root;

    public ActivityReceiptSampleBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    public static ActivityReceiptSampleBinding bind(View rootView) {
        // Fails fast on null before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ActivityReceiptSampleBinding((ConstraintLayout) rootView);
    }

    public static ActivityReceiptSampleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReceiptSampleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout root; with attachToParent true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_receipt_sample, parent, false);
        
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
