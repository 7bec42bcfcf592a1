/*
 * Binds a layout whose root view is an AppBar, holding that one view as its only field. inflate
 * builds the tree detached, attaches it when asked, and passes it to bind. bind casts the root to
 * AppBar and stores it as the value getRoot returns.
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

public final class AppBarRewardsBinding implements ViewBinding {

    @NonNull
    public final AppBar rootView;

    public AppBarRewardsBinding(@NonNull AppBar appBar) {
        this.rootView = appBar;
    }

    @NonNull
    public static AppBarRewardsBinding bind(@NonNull View view) {
        // Null input raises NullPointerException("rootView"). A non-null root of another type
        // raises ClassCastException at the cast.
        if (view != null) {
            return new AppBarRewardsBinding((AppBar) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AppBarRewardsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses a null parent and no attach, so the root has no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarRewardsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so viewGroup only supplies layout params. attachToParent true needs a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.app_bar_rewards, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
