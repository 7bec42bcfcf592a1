/*
 * Binds the fragment_edit_profile_email layout: a RelativeLayout root holding an app bar and an
 * email input. The inflate overloads inflate the layout and delegate to bind, which looks up both
 * children in order and throws a NullPointerException naming the first one missing.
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

public final class FragmentEditProfileEmailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final AppBar appbar;
    @NonNull
    public final EditText emailInput;

    public FragmentEditProfileEmailBinding(@NonNull final RelativeLayout rootView, @NonNull final AppBar appbar, @NonNull final EditText emailInput) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.emailInput = emailInput;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEditProfileEmailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditProfileEmailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attach set to false lets parent supply layout params without adding
        // the view. Attaching is done afterwards by addView only if requested, which then needs a
        // non-null parent.
        @SuppressLint({"InflateParams"}) final View root = inflater.inflate(R.layout.fragment_edit_profile_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditProfileEmailBinding bind(@NonNull final View rootView) {
        // If appbar is missing, id still holds R.id.appbar and email_input is never looked up. If
        // appbar is found but email_input is not, id has moved on and the message names
        // email_input.
        int id = R.id.appbar;
        final AppBar appbar = (AppBar) ViewFinder.findChildViewById(R.id.appbar, rootView);
        if (appbar != null) {
            id = R.id.email_input;
            final EditText emailInput = (EditText) ViewFinder.findChildViewById(R.id.email_input, rootView);
            if (emailInput != null) {
                // The cast assumes the layout root is a RelativeLayout; any other root type throws
                // ClassCastException here, after both children were found.
                return new FragmentEditProfileEmailBinding((RelativeLayout) rootView, appbar, emailInput);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
