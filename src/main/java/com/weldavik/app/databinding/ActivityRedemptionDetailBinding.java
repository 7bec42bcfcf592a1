/*
 * Wraps the activity_redemption_detail layout as a ViewBinding that keeps only its root
 * ConstraintLayout. inflate creates the tree, and bind validates and wraps it.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityRedemptionDetailBinding implements ViewBinding {
    
    public final ConstraintLayout root;

    public ActivityRedemptionDetailBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    /**
     * Checks null explicitly because casting null would succeed and store a null root;
     * non-ConstraintLayout views throw ClassCastException.
     */
    public static ActivityRedemptionDetailBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ActivityRedemptionDetailBinding((ConstraintLayout) rootView);
    }

    public static ActivityRedemptionDetailBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the root comes back detached and the caller decides
        // where it goes.
        return inflate(inflater, null, false);
    }

    public static ActivityRedemptionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_redemption_detail, parent, false);
        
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
