/*
 * Wraps a layout whose root is itself an AppBar, so the binding holds only that root and no child
 * views. inflate builds the layout detached, adds it to the parent when asked, and passes the root
 * to bind. bind casts the root and stores it for getRoot.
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

public final class AppBarForgotPasswordBinding implements ViewBinding {

    @NonNull
    public final AppBar rootView;

    public AppBarForgotPasswordBinding(@NonNull AppBar appBar) {
        this.rootView = appBar;
    }

    @NonNull
    public static AppBarForgotPasswordBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView". A non-null view
        // that is not an AppBar fails the cast with ClassCastException.
        if (view != null) {
            return new AppBarForgotPasswordBinding((AppBar) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AppBarForgotPasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and does not attach, so the caller decides where the AppBar goes.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarForgotPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached so viewGroup only supplies layout params. If attachToParent is true, viewGroup must
        // not be null.
        View root = layoutInflater.inflate(R.layout.app_bar_forgot_password, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
