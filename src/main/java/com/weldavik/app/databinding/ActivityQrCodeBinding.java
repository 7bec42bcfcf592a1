/*
 * Wraps the activity_qr_code layout, whose root is a RelativeLayout, as a ViewBinding built by
 * inflate or by bind.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityQrCodeBinding implements ViewBinding {
    
    public final RelativeLayout root;

    public ActivityQrCodeBinding(RelativeLayout rootView) {
        this.root = rootView;
    }

    public static ActivityQrCodeBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // The layout root must be a RelativeLayout; any other view type throws ClassCastException
        // here.
        return new ActivityQrCodeBinding((RelativeLayout) rootView);
    }

    public static ActivityQrCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityQrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root while parent still supplies its
        // layout params; attaching happens only when asked.
        View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
        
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
