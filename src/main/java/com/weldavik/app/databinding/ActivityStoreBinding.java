/*
 * Wraps the activity_store layout's root ConstraintLayout as a ViewBinding, produced by inflate or
 * by bind on an existing view.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityStoreBinding implements ViewBinding {
    
    public final ConstraintLayout root;

    public ActivityStoreBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    /**
     * Null throws NullPointerException with message rootView; the cast throws ClassCastException
     * for any root that is not a ConstraintLayout.
     */
    public static ActivityStoreBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ActivityStoreBinding((ConstraintLayout) rootView);
    }

    public static ActivityStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; attaching is left to the
        // attachToParent branch.
        View root = inflater.inflate(R.layout.activity_store, parent, false);
        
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
