/*
 * Wraps the activity_splash layout as a ViewBinding over its root ConstraintLayout, which inflate
 * builds and bind checks and casts.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivitySplashBinding implements ViewBinding {
    
    public final ConstraintLayout root;

    public ActivitySplashBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    /**
     * Usable on views inflated elsewhere. Null throws NullPointerException naming rootView, and
     * any non-ConstraintLayout root throws ClassCastException.
     */
    public static ActivitySplashBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ActivitySplashBinding((ConstraintLayout) rootView);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Kept unattached during inflation so the layout root is returned; with attachToParent
        // true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        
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
