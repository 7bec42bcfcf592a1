/*
 * Binds a layout whose root is an AppBar, storing only that root. inflate builds the tree
 * detached, attaches it to a parent on request, and passes it to bind. bind rejects a null view,
 * casts to AppBar, and constructs the binding whose getRoot returns that same view.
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

public final class AppBarRegisterFormBinding implements ViewBinding {

    @NonNull
    public final AppBar rootView;

    public AppBarRegisterFormBinding(@NonNull AppBar appBar) {
        this.rootView = appBar;
    }

    @NonNull
    public static AppBarRegisterFormBinding bind(@NonNull View view) {
        // Null input throws NullPointerException with "rootView" as its message. A root of any
        // other type than AppBar fails the cast with ClassCastException.
        if (view != null) {
            return new AppBarRegisterFormBinding((AppBar) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AppBarRegisterFormBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Calls the full form with a null parent and false, so nothing is attached here.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppBarRegisterFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so viewGroup only shapes layout params. If attachToParent is true, viewGroup must
        // be non-null.
        View root = layoutInflater.inflate(R.layout.app_bar_register_form, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
