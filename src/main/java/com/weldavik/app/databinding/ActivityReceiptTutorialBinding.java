/*
 * Exposes the root ConstraintLayout of activity_receipt_tutorial through the ViewBinding
 * interface, built either by inflating the layout or by binding an existing view.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityReceiptTutorialBinding implements ViewBinding {
    
    public final ConstraintLayout root;

    public ActivityReceiptTutorialBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    public static ActivityReceiptTutorialBinding bind(View rootView) {
        // Without this check a null would pass the cast below and be stored as root; instead it
        // throws NullPointerException with message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ActivityReceiptTutorialBinding((ConstraintLayout) rootView);
    }

    public static ActivityReceiptTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReceiptTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent, when given, only supplies layout params here; attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_receipt_tutorial, parent, false);
        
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
