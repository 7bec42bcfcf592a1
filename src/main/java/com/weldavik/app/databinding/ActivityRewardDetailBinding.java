/*
 * Wraps the activity_reward_detail layout's root ConstraintLayout as a ViewBinding, built by
 * inflate or by bind on an existing view.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityRewardDetailBinding implements ViewBinding {
    
    public final ConstraintLayout root;

    public ActivityRewardDetailBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    public static ActivityRewardDetailBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // The cast would accept null, so the check above is what keeps a null out of root; other
        // wrong classes throw ClassCastException.
        return new ActivityRewardDetailBinding((ConstraintLayout) rootView);
    }

    public static ActivityRewardDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRewardDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent lends layout params without attaching, so bind gets the layout root; attaching
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_reward_detail, parent, false);
        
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
