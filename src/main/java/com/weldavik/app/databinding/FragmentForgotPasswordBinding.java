/*
 * Binds the fragment_forgot_password layout, whose root is a TitleLayout that also serves as the
 * title bar. bind looks up a company name label, email and family name inputs, and a submit
 * button, throwing a NullPointerException for the first missing one. It then builds the binding
 * with the root in two fields. The company name label has to be present but is not kept.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.base.EditText;
import com.weldavik.app.widget.base.TitleLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentForgotPasswordBinding implements ViewBinding {
    @NonNull
    public final TitleLayout rootView;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText familyNameInput;
    @NonNull
    public final DSMaterialButton submitButton;
    @NonNull
    public final TitleLayout titleBar;

    /**
     * Parameter order differs from field order: submitButton comes first, then the two inputs,
     * then rootView and titleBar. bind passes the same TitleLayout for the last two.
     */
    public FragmentForgotPasswordBinding(@NonNull final DSMaterialButton submitButton, @NonNull final EditText emailInput, @NonNull final EditText familyNameInput, @NonNull final TitleLayout rootView, @NonNull final TitleLayout titleBar) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.familyNameInput = familyNameInput;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        @SuppressLint("InflateParams") final View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotPasswordBinding bind(@NonNull final View rootView) {
        // The first required child is company_name_label, a DSTextView. If it is absent, bind
        // throws before any input is checked; if it is found, the reference is not stored
        // anywhere.
        int id = R.id.company_name_label;
        final DSTextView companyNameLabel = (DSTextView) ViewFinder.findChildViewById(R.id.company_name_label, rootView);
        if (companyNameLabel != null) {
            id = R.id.emailInput;
            final EditText emailInput = (EditText) ViewFinder.findChildViewById(R.id.emailInput, rootView);
            if (emailInput != null) {
                id = R.id.familyNameInput;
                final EditText familyNameInput = (EditText) ViewFinder.findChildViewById(R.id.familyNameInput, rootView);
                if (familyNameInput != null) {
                    id = R.id.submit_button;
                    final DSMaterialButton submitButton = (DSMaterialButton) ViewFinder.findChildViewById(R.id.submit_button, rootView);
                    if (submitButton != null) {
                        // The root itself is cast to TitleLayout and used as both rootView and
                        // titleBar, so the layout root must be a TitleLayout.
                        final TitleLayout titleBar = (TitleLayout) rootView;
                        return new FragmentForgotPasswordBinding(submitButton, emailInput, familyNameInput, titleBar, titleBar);
                    }
                }
            }
        }
        // With company_name_label, emailInput and familyNameInput found but submit_button missing,
        // id is R.id.submit_button and the message is the prefix plus that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
