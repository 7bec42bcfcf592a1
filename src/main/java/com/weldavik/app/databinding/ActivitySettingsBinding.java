/*
 * Wraps the root ConstraintLayout of activity_settings as a ViewBinding, created by inflating the
 * layout or by binding a view inflated elsewhere.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivitySettingsBinding implements ViewBinding {
    
    public final ConstraintLayout root;

    public ActivitySettingsBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    /**
     * Null fails here with NullPointerException naming rootView, and a root of another class fails
     * the cast with ClassCastException.
     */
    public static ActivitySettingsBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ActivitySettingsBinding((ConstraintLayout) rootView);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind to cast; addView then runs only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        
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
