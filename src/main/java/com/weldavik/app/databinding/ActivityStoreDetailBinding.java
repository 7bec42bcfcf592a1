/*
 * Wraps the root ConstraintLayout of activity_store_detail as a ViewBinding, created either by
 * inflating that layout or by binding a view already inflated.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityStoreDetailBinding implements ViewBinding {
    
    public final ConstraintLayout root;

    public ActivityStoreDetailBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    /**
     * Checks null first, since casting null would succeed; a root of any other class throws
     * ClassCastException.
     */
    public static ActivityStoreDetailBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ActivityStoreDetailBinding((ConstraintLayout) rootView);
    }

    public static ActivityStoreDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStoreDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout root; attachToParent true then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
        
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
