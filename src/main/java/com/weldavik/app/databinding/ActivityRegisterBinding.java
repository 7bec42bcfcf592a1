/*
 * Wraps the activity_register layout as a ViewBinding holding only its root ConstraintLayout.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityRegisterBinding implements ViewBinding {
    
    /**
     * Final and set once by the constructor; getRoot returns this same view.
     */
    public final ConstraintLayout root;

    public ActivityRegisterBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    /**
     * Rejects null with NullPointerException naming rootView; a root that is not a
     * ConstraintLayout throws ClassCastException.
     */
    public static ActivityRegisterBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ActivityRegisterBinding((ConstraintLayout) rootView);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned; addView then attaches it only
        // on request.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        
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
