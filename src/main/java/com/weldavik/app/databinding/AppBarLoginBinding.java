/*
 * Binds a layout whose single root is an AppBar and keeps no child references. inflate creates the
 * view detached, adds it to the given parent only on request, and then calls bind. bind checks for
 * null, casts to AppBar, and stores the result that getRoot returns.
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

public final class AppBarLoginBinding implements ViewBinding {

    @NonNull
    public final AppBar rootView;

    public AppBarLoginBinding(@NonNull AppBar appBar) {
        this.rootView = appBar;
    }

    @NonNull
    public static AppBarLoginBinding bind(@NonNull View view) {
        // A null view ends in NullPointerException("rootView"). A root of another type fails the
        // AppBar cast instead.
        if (view != null) {
            return new AppBarLoginBinding((AppBar) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AppBarLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false, so the result is never attached
        // here.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is attached only when attachToParent is true, and then viewGroup must be non-null for
        // addView.
        View root = layoutInflater.inflate(R.layout.app_bar_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
