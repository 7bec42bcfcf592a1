/*
 * Binds the fragment_edit_profile_name layout: a RelativeLayout root with an app bar and two name
 * inputs, one for the family name and one for the given name. bind checks the children in the
 * fixed order appbar, family_name_input, given_name_input and stops at the first missing one.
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

public final class FragmentEditProfileNameBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final AppBar appbar;
    @NonNull
    public final EditText familyNameInput;
    @NonNull
    public final EditText givenNameInput;

    /**
     * Parameter order follows the lookup order in bind, family name before given name. Both have
     * the same EditText type, so swapped arguments would compile but bind the fields to the wrong
     * views.
     */
    public FragmentEditProfileNameBinding(@NonNull final RelativeLayout rootView, @NonNull final AppBar appbar, @NonNull final EditText familyNameInput, @NonNull final EditText givenNameInput) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.familyNameInput = familyNameInput;
        this.givenNameInput = givenNameInput;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentEditProfileNameBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated with no parent and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditProfileNameBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        @SuppressLint({"InflateParams"}) final View root = inflater.inflate(R.layout.fragment_edit_profile_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditProfileNameBinding bind(@NonNull final View rootView) {
        // Worked case: appbar and family_name_input are found but given_name_input is missing. id
        // is then R.id.given_name_input, and the exception message is the fixed prefix joined with
        // that ID's resource name.
        int id = R.id.appbar;
        final AppBar appbar = (AppBar) ViewFinder.findChildViewById(R.id.appbar, rootView);
        if (appbar != null) {
            id = R.id.family_name_input;
            final EditText familyNameInput = (EditText) ViewFinder.findChildViewById(R.id.family_name_input, rootView);
            if (familyNameInput != null) {
                id = R.id.given_name_input;
                final EditText givenNameInput = (EditText) ViewFinder.findChildViewById(R.id.given_name_input, rootView);
                if (givenNameInput != null) {
                    return new FragmentEditProfileNameBinding((RelativeLayout) rootView, appbar, familyNameInput, givenNameInput);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
