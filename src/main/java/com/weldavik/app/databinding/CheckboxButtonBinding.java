/*
 * Binds a layout whose root is a single MaterialButton and exposes it both as rootView and as
 * checkboxButton. inflate builds it detached, optionally adds it to a parent, and passes the root
 * to bind. bind casts the root and fills both fields with it, so getRoot and checkboxButton refer
 * to the same view.
 */
package com.weldavik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import com.weldavik.app.R;

public final class CheckboxButtonBinding implements ViewBinding {

    @NonNull
    public final MaterialButton checkboxButton;

    @NonNull
    public final MaterialButton rootView;

    public CheckboxButtonBinding(@NonNull MaterialButton rootView,
            @NonNull MaterialButton checkboxButton) {
        this.rootView = rootView;
        this.checkboxButton = checkboxButton;
    }

    @NonNull
    public static CheckboxButtonBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView". A root that is not
        // a MaterialButton fails the cast with ClassCastException.
        if (view != null) {
            // The same button fills both fields, so any change made through checkboxButton acts on
            // the root view itself.
            MaterialButton materialButton = (MaterialButton) view;
            return new CheckboxButtonBinding(materialButton, materialButton);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static CheckboxButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attach, so the returned button is unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CheckboxButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so viewGroup only supplies layout params. If attachToParent is true,
        // viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.checkbox_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
