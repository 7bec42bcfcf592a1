/*
 * Wraps the activity_wallet layout, whose root is a FragmentContainerView, as a ViewBinding built
 * by inflate or by bind.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityWalletBinding implements ViewBinding {
    
    public final FragmentContainerView root;

    public ActivityWalletBinding(FragmentContainerView rootView) {
        this.root = rootView;
    }

    /**
     * Null throws NullPointerException naming rootView; a root that is not a FragmentContainerView
     * throws ClassCastException.
     */
    public static ActivityWalletBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new ActivityWalletBinding((FragmentContainerView) rootView);
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root itself; attaching to parent
        // follows only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        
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
