/*
 * Wraps the root ConstraintLayout of activity_redemptions as a ViewBinding, reached through
 * inflate or through bind on a view inflated elsewhere.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityRedemptionsBinding implements ViewBinding {
    
    public final ConstraintLayout root;

    public ActivityRedemptionsBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    /**
     * Null throws NullPointerException naming rootView; a root of any other class throws
     * ClassCastException.
     */
    public static ActivityRedemptionsBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ActivityRedemptionsBinding((ConstraintLayout) rootView);
    }

    public static ActivityRedemptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRedemptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root that bind casts; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_redemptions, parent, false);
        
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
