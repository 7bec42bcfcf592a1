/*
 * Binds a layout whose root is an AppBar, so the binding's one field is that root view. inflate
 * creates the tree without attaching, adds it to the parent if asked, and passes it to bind. bind
 * null-checks, casts, and wraps it for getRoot.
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

public final class AppBarProfileBinding implements ViewBinding {

    @NonNull
    public final AppBar rootView;

    public AppBarProfileBinding(@NonNull AppBar appBar) {
        this.rootView = appBar;
    }

    @NonNull
    public static AppBarProfileBinding bind(@NonNull View view) {
        // Null input raises NullPointerException("rootView"). A non-null view that is not an
        // AppBar raises ClassCastException at the cast.
        if (view != null) {
            return new AppBarProfileBinding((AppBar) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AppBarProfileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, leaving placement to the caller.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarProfileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching. viewGroup only supplies layout params, and attachToParent true needs a
        // non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.app_bar_profile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
