/*
 * Binds a layout whose single root view is an AppBar and keeps no child references. inflate
 * creates the tree detached, adds it to the given parent only when asked, and then hands it to
 * bind. bind null-checks, casts to AppBar, and wraps the view so getRoot returns it.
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

public final class AppBarRegisterMobileBinding implements ViewBinding {

    @NonNull
    public final AppBar rootView;

    public AppBarRegisterMobileBinding(@NonNull AppBar appBar) {
        this.rootView = appBar;
    }

    @NonNull
    public static AppBarRegisterMobileBinding bind(@NonNull View view) {
        // The null branch throws NullPointerException("rootView"). A non-null view that is not an
        // AppBar throws ClassCastException at the cast.
        if (view != null) {
            return new AppBarRegisterMobileBinding((AppBar) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AppBarRegisterMobileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attach, so the caller must add the returned root to a hierarchy
        // itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarRegisterMobileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so viewGroup only provides layout params. attachToParent true with a null
        // viewGroup makes addView throw.
        View root = layoutInflater.inflate(R.layout.app_bar_register_mobile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
