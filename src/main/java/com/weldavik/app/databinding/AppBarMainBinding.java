/*
 * Binds a layout whose root view is an AppBar, so the only field is that root. inflate creates the
 * tree without a parent link, attaches it when attachToParent is true, and then lets bind cast the
 * root and wrap it. getRoot returns the same AppBar instance.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;

import androidx.viewbinding.ViewBinding;

public final class AppBarMainBinding implements ViewBinding {

    @NonNull
    public final AppBar rootView;

    public AppBarMainBinding(@NonNull AppBar appBar) {
        this.rootView = appBar;
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View view) {
        // Null input throws NullPointerException with message "rootView". A non-null root that is
        // not an AppBar throws ClassCastException at the cast.
        if (view != null) {
            return new AppBarMainBinding((AppBar) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the inflated root has no parent layout params and is left
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so viewGroup only sets layout params. attachToParent true with a null
        // viewGroup makes addView throw.
        View root = layoutInflater.inflate(R.layout.activity_tnc, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
