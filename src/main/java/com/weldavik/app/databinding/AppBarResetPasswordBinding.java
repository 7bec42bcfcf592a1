/*
 * Binds a layout whose root is an AppBar and exposes only that root. inflate builds the view tree
 * detached, adds it to a parent when attachToParent is true, and calls bind. bind checks for null,
 * casts to AppBar, and keeps the view for getRoot.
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

public final class AppBarResetPasswordBinding implements ViewBinding {

    @NonNull
    public final AppBar rootView;

    public AppBarResetPasswordBinding(@NonNull AppBar appBar) {
        this.rootView = appBar;
    }

    @NonNull
    public static AppBarResetPasswordBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with message "rootView". A non-AppBar view
        // throws ClassCastException at the cast.
        if (view != null) {
            return new AppBarResetPasswordBinding((AppBar) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AppBarResetPasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and false, so the root comes back unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarResetPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Detached inflation lets viewGroup set layout params only. Attaching via attachToParent requires a
        // non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.app_bar_reset_password, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
