/*
 * Binds the fragment_edit_profile_password layout: a RelativeLayout root with an app bar and three
 * password inputs, for the old password, the new one and its repetition. Either inflate overload
 * ends in bind, which requires all four children and throws a NullPointerException naming the
 * first absent one.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldavik.app.R;
import com.weldavik.app.widget.base.AppBar;
import com.weldavik.app.widget.base.EditText;

import androidx.viewbinding.ViewBinding;

public final class FragmentEditProfilePasswordBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final AppBar appbar;
    @NonNull
    public final EditText newPasswordAgainInput;
    @NonNull
    public final EditText newPasswordInput;
    @NonNull
    public final EditText oldPasswordInput;

    /**
     * The three EditText parameters share one type and come in the order new-again, new, old,
     * matching the call in bind. A reordering here still compiles, so callers must keep this
     * order.
     */
    public FragmentEditProfilePasswordBinding(@NonNull final RelativeLayout rootView, @NonNull final AppBar appbar, @NonNull final EditText newPasswordAgainInput, @NonNull final EditText newPasswordInput, @NonNull final EditText oldPasswordInput) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.newPasswordAgainInput = newPasswordAgainInput;
        this.newPasswordInput = newPasswordInput;
        this.oldPasswordInput = oldPasswordInput;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEditProfilePasswordBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditProfilePasswordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        @SuppressLint({"InflateParams"}) final View root = inflater.inflate(R.layout.fragment_edit_profile_password, parent, false);
        // Calling with attachToParent true and a null parent makes addView throw; the one-argument
        // overload avoids this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditProfilePasswordBinding bind(@NonNull final View rootView) {
        // The nested ifs check four IDs in the order appbar, new_password_again_input,
        // new_password_input, old_password_input. id is advanced before each lookup, so if only
        // old_password_input is absent, the message names old_password_input and the other three
        // views were found.
        int id = R.id.appbar;
        final AppBar appbar = (AppBar) ViewFinder.findChildViewById(R.id.appbar, rootView);
        if (appbar != null) {
            id = R.id.new_password_again_input;
            final EditText newPasswordAgainInput = (EditText) ViewFinder.findChildViewById(R.id.new_password_again_input, rootView);
            if (newPasswordAgainInput != null) {
                id = R.id.new_password_input;
                final EditText newPasswordInput = (EditText) ViewFinder.findChildViewById(R.id.new_password_input, rootView);
                if (newPasswordInput != null) {
                    id = R.id.old_password_input;
                    final EditText oldPasswordInput = (EditText) ViewFinder.findChildViewById(R.id.old_password_input, rootView);
                    if (oldPasswordInput != null) {
                        // The cast assumes a RelativeLayout root and runs only after all four
                        // children were found.
                        return new FragmentEditProfilePasswordBinding((RelativeLayout) rootView, appbar, newPasswordAgainInput, newPasswordInput, oldPasswordInput);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
