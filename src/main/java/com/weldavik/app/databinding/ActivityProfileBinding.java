/*
 * Wraps the activity_profile layout as a ViewBinding whose only field is its root
 * ConstraintLayout, obtained by inflate or by bind on an existing view.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityProfileBinding implements ViewBinding {
    
    public final ConstraintLayout root;

    public ActivityProfileBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    /**
     * Rejects a null view with NullPointerException naming rootView; a non-ConstraintLayout root
     * throws ClassCastException at the cast below.
     */
    public static ActivityProfileBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ActivityProfileBinding((ConstraintLayout) rootView);
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself; the later addView
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        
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
