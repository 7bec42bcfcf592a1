/*
 * Binds the activity_tnc layout, whose RelativeLayout root must contain an AppBar child. bind
 * looks the AppBar up, fails with its resource name when it is absent, and keeps both the root and
 * the AppBar for callers.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class ActivityTncBinding implements ViewBinding {
    
    public final RelativeLayout root;
    public final AppBar appBar;

    public ActivityTncBinding(RelativeLayout rootView, AppBar appBar) {
        this.root = rootView;
        this.appBar = appBar;
    }

    public static ActivityTncBinding bind(View rootView) {
        int id;
        // The block is left normally only by returning. Falling out of it means the appBar lookup
        // returned null, and id then names that view in the message.
        missingId: {
            id = R.id.appBar;
            AppBar appBar = (AppBar) ViewFinder.findChildViewById(R.id.appBar, rootView);
            if (appBar != null) {
                // The root must be a RelativeLayout, or the cast throws ClassCastException.
                return new ActivityTncBinding((RelativeLayout) rootView, appBar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityTncBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTncBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tnc, parent, false);
        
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
