/*
 * Binds a layout whose root is an AppBar, keeping that single view as the binding's only field.
 * inflate creates the tree without a parent link, adds it to the parent when attachToParent is
 * true, and calls bind. bind casts the root and returns the wrapper that getRoot reads.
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

public final class AppBarRegisterBinding implements ViewBinding {

    @NonNull
    public final AppBar rootView;

    public AppBarRegisterBinding(@NonNull AppBar appBar) {
        this.rootView = appBar;
    }

    @NonNull
    public static AppBarRegisterBinding bind(@NonNull View view) {
        // A null view leads to NullPointerException("rootView"). A non-AppBar root leads to
        // ClassCastException at the cast.
        if (view != null) {
            return new AppBarRegisterBinding((AppBar) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AppBarRegisterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and no attach, so the returned root lacks parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarRegisterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching. viewGroup supplies layout params, and attachToParent true requires
        // viewGroup to be non-null.
        View root = layoutInflater.inflate(R.layout.app_bar_register, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
