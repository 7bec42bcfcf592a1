/*
 * Exposes the root ConstraintLayout of activity_receipt_preview through ViewBinding. inflate
 * creates the view tree and passes it to bind, which validates and wraps it.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityReceiptPreviewBinding implements ViewBinding {
    
    public final ConstraintLayout root;

    public ActivityReceiptPreviewBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    /**
     * bind also serves views inflated elsewhere. Null throws NullPointerException with message
     * rootView, and a root of another class throws ClassCastException.
     */
    public static ActivityReceiptPreviewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ActivityReceiptPreviewBinding((ConstraintLayout) rootView);
    }

    public static ActivityReceiptPreviewBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the inflated root has no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityReceiptPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_receipt_preview, parent, false);
        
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
