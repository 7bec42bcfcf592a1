/*
 * Wraps the root ConstraintLayout of the activity_receipt_scan layout as a ViewBinding. The
 * binding is built either by inflate or by bind on an existing view.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityBraleVoBinding implements ViewBinding {
    
    public final ConstraintLayout root;

    public ActivityBraleVoBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    /**
     * A null view throws NullPointerException naming rootView. A root that is not a
     * ConstraintLayout fails the cast with ClassCastException.
     */
    public static ActivityBraleVoBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ActivityBraleVoBinding((ConstraintLayout) rootView);
    }

    public static ActivityBraleVoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBraleVoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that its own root comes back, not parent. With
        // attachToParent true, a non-null parent is then required.
        View root = inflater.inflate(R.layout.activity_receipt_scan, parent, false);
        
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
