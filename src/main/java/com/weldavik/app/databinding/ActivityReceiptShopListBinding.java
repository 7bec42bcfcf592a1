/*
 * Wraps the activity_receipt_shop_list layout's root ConstraintLayout as a ViewBinding. Both
 * inflate overloads end in bind, which null-checks and casts the root.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.weldavik.app.R;

public final class ActivityReceiptShopListBinding implements ViewBinding {
    
    public final ConstraintLayout root;

    public ActivityReceiptShopListBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    public static ActivityReceiptShopListBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout, for
        // example if the layout's top element is another ViewGroup.
        return new ActivityReceiptShopListBinding((ConstraintLayout) rootView);
    }

    public static ActivityReceiptShopListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReceiptShopListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, is returned; attaching is done by
        // hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_receipt_shop_list, parent, false);
        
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
