/*
 * Binds a layout whose root is an AppBar, keeping just that root and no children. inflate builds
 * the tree detached, optionally adds it to a parent, and hands it to bind. bind rejects null,
 * casts the view to AppBar, and constructs the binding that getRoot reads from.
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

public final class AppBarMobileVerificationBinding implements ViewBinding {

    @NonNull
    public final AppBar rootView;

    public AppBarMobileVerificationBinding(@NonNull AppBar appBar) {
        this.rootView = appBar;
    }

    @NonNull
    public static AppBarMobileVerificationBinding bind(@NonNull View view) {
        // The null check throws NullPointerException("rootView"). Any non-null view reaches the
        // cast, which throws ClassCastException unless the view is an AppBar.
        if (view != null) {
            return new AppBarMobileVerificationBinding((AppBar) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AppBarMobileVerificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Calls the three-argument form with a null parent and no attach, so nothing is added to a
        // view hierarchy here.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarMobileVerificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so viewGroup only shapes layout params. Attaching with attachToParent requires
        // viewGroup to be non-null.
        View root = layoutInflater.inflate(R.layout.activity_wallet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
