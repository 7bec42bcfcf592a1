/*
 * Binds a layout whose root is an AppBar and keeps only that root. inflate creates the tree
 * without attaching, adds it to the parent when requested, and calls bind. bind verifies the view
 * is non-null, casts it, and builds the binding that getRoot reads from.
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

public final class AppBarSettingsBinding implements ViewBinding {

    @NonNull
    public final AppBar rootView;

    public AppBarSettingsBinding(@NonNull AppBar appBar) {
        this.rootView = appBar;
    }

    @NonNull
    public static AppBarSettingsBinding bind(@NonNull View view) {
        // A null view throws NullPointerException carrying "rootView". Any view that is not an
        // AppBar fails at the cast with ClassCastException.
        if (view != null) {
            return new AppBarSettingsBinding((AppBar) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AppBarSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and attachToParent false, so the returned root is detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so viewGroup only sets layout params. When attachToParent is true,
        // viewGroup must not be null.
        View root = layoutInflater.inflate(R.layout.app_bar_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
