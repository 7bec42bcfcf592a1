/*
 * Gives the login screen typed references to its views so callers avoid repeated lookups by ID.
 * Either inflate overload builds the fragment_login layout and hands its root to bind. bind looks
 * up each required child under that root in a fixed order and constructs the binding only when
 * every lookup returns a view; otherwise it throws, naming the first ID not found. The root itself
 * must be a TitleLayout, and both titleBar and rootLayout end up holding that same root object,
 * which getRoot returns.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.ErrorBox;
import com.weldavik.app.widget.base.EditText;
import com.weldavik.app.widget.base.TitleLayout;

import androidx.viewbinding.ViewBinding;

/**
 * When built by bind, every field is non-null, because bind throws before reaching the constructor
 * if any lookup returns null; the public constructor itself stores whatever it is given.
 */
public final class FragmentLoginBinding implements ViewBinding {
    /**
     * This is the inflated root cast to TitleLayout, not a child found by ID; bind passes the same
     * object as rootLayout.
     */
    public final TitleLayout titleBar;

    public final ErrorBox errorBox;

    public final DSMaterialButton submitButton;

    public final EditText emailField;

    public final DSMaterialButton socialButton;

    public final DSMaterialButton helpButton;

    public final EditText passwordField;

    public final DSMaterialButton registerButton;

    public final EditText phoneField;

    public final DSTextView titleText;

    public final TitleLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final DSMaterialButton footerButton;

    public FragmentLoginBinding(final TitleLayout titleBar, final ErrorBox errorBox,
            final DSMaterialButton submitButton, final EditText emailField,
            final DSMaterialButton socialButton, final DSMaterialButton helpButton,
            final EditText passwordField, final DSMaterialButton registerButton,
            final EditText phoneField, final DSTextView titleText, final TitleLayout rootLayout,
            final ConstraintLayout contentLayout, final DSMaterialButton footerButton) {
        this.titleBar = titleBar;
        this.errorBox = errorBox;
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.socialButton = socialButton;
        this.helpButton = helpButton;
        this.passwordField = passwordField;
        this.registerButton = registerButton;
        this.phoneField = phoneField;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.footerButton = footerButton;
    }

    @Override
    public final View getRoot() {
        // titleBar is the root passed to bind, so the returned view is the top of the whole
        // inflated login tree, the one to attach to a container.
        return titleBar;
    }

    public static FragmentLoginBinding inflate(final LayoutInflater inflater) {
        // With no parent, the inflater has no container to build LayoutParams from, so the root's
        // layout_ attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    public static FragmentLoginBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false here: a given parent only supplies LayoutParams, and
        // attaching is done explicitly below, so bind receives the layout root rather than the
        // parent.
        final View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException; the
        // view is added before bind runs, so if bind then throws, the root remains in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoginBinding bind(final View rootView) {
        // id is set to each ID just before its lookup, so when a check fails control falls through
        // the nested ifs to the throw with id naming that view; for example, if error_box and
        // submit_button are found but form_layout is not, id is R.id.form_layout.
        int id = R.id.error_box;
        final ErrorBox errorBox = ViewFinder.findViewById(R.id.error_box, rootView);
        if (errorBox != null) {
            id = R.id.submit_button;
            final DSMaterialButton submitButton = ViewFinder.findViewById(R.id.submit_button, rootView);
            if (submitButton != null) {
                // form_layout, footer_container and footer_close_button must exist for bind to
                // succeed, though the binding has no field for any of them.
                id = R.id.form_layout;
                final ConstraintLayout formLayout = ViewFinder.findViewById(R.id.form_layout, rootView);
                if (formLayout != null) {
                    id = R.id.email_field;
                    final EditText emailField = ViewFinder.findViewById(R.id.email_field, rootView);
                    if (emailField != null) {
                        id = R.id.footer_container;
                        final ConstraintLayout footerContainer = ViewFinder.findViewById(R.id.footer_container, rootView);
                        if (footerContainer != null) {
                            id = R.id.social_button;
                            final DSMaterialButton socialButton = ViewFinder.findViewById(R.id.social_button, rootView);
                            if (socialButton != null) {
                                id = R.id.help_button;
                                final DSMaterialButton helpButton = ViewFinder.findViewById(R.id.help_button, rootView);
                                if (helpButton != null) {
                                    id = R.id.password_field;
                                    final EditText passwordField = ViewFinder.findViewById(R.id.password_field, rootView);
                                    if (passwordField != null) {
                                        id = R.id.register_button;
                                        final DSMaterialButton registerButton = ViewFinder.findViewById(R.id.register_button, rootView);
                                        if (registerButton != null) {
                                            id = R.id.phone_field;
                                            final EditText phoneField = ViewFinder.findViewById(R.id.phone_field, rootView);
                                            if (phoneField != null) {
                                                id = R.id.login_title;
                                                final DSTextView titleText = ViewFinder.findViewById(R.id.login_title, rootView);
                                                if (titleText != null) {
                                                    id = R.id.footer_close_button;
                                                    final DSTextView footerCloseButton = ViewFinder.findViewById(R.id.footer_close_button, rootView);
                                                    if (footerCloseButton != null) {
                                                        // Casting the root: a root that is not a TitleLayout
                                                        // throws ClassCastException here, which can happen
                                                        // only after the first twelve lookups have
                                                        // succeeded.
                                                        final TitleLayout rootLayout = (TitleLayout) rootView;
                                                        id = R.id.content_layout;
                                                        final ConstraintLayout contentLayout = ViewFinder.findViewById(R.id.content_layout, rootView);
                                                        if (contentLayout != null) {
                                                            // footer_button is the last of fourteen lookups, so
                                                            // it is reported missing only when all thirteen
                                                            // before it succeeded.
                                                            id = R.id.footer_button;
                                                            final DSMaterialButton footerButton = ViewFinder.findViewById(R.id.footer_button, rootView);
                                                            if (footerButton != null) {
                                                                // rootView is cast again for titleBar, so titleBar
                                                                // and rootLayout refer to one object.
                                                                return new FragmentLoginBinding((TitleLayout) rootView,
                                                                        errorBox, submitButton, emailField,
                                                                        socialButton, helpButton, passwordField,
                                                                        registerButton, phoneField, titleText,
                                                                        rootLayout, contentLayout, footerButton);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after some lookup returned null. getResourceName turns the integer
        // ID into its full package:type/entry name, so the message names the missing view; an ID
        // unknown to rootView's resources would make it throw Resources.NotFoundException instead.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
