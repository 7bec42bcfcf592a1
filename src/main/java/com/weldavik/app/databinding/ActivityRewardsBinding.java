/*
 * Wraps the activity_rewards layout's root ConstraintLayout as a ViewBinding created by inflate or
 * bind.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityRewardsBinding implements ViewBinding {
    
    public final ConstraintLayout root;

    public ActivityRewardsBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    /**
     * Null throws NullPointerException naming rootView; a non-ConstraintLayout root throws
     * ClassCastException at the cast.
     */
    public static ActivityRewardsBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ActivityRewardsBinding((ConstraintLayout) rootView);
    }

    public static ActivityRewardsBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the inflated root stays detached.
        return inflate(inflater, null, false);
    }

    public static ActivityRewardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root, not parent, reaches bind; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_rewards, parent, false);
        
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
