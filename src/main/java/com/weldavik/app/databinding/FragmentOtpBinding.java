/*
 * Gives the screen built from fragment_otp typed references to its error box, message, phone and
 * timer texts, pin field, and verify and resend buttons. inflate builds the layout and passes its
 * root to bind, which looks up seven children in order. It constructs the binding only when all
 * are found and otherwise throws with the first missing ID. The root must be a TitleLayout, and
 * titleBar and rootLayout both hold that root.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormera.ui_utils.widget.DSMaterialButton;
import com.tormera.ui_utils.widget.DSTextView;
import com.weldavik.app.R;
import com.weldavik.app.widget.ErrorBox;
import com.weldavik.app.widget.base.TitleLayout;
import com.poovam.pinedittextfield.LinePinField;

import androidx.viewbinding.ViewBinding;

public final class FragmentOtpBinding implements ViewBinding {
    public final TitleLayout titleBar;

    public final ErrorBox errorBox;

    public final DSTextView messageText;

    public final DSTextView phoneText;

    public final DSTextView timerText;

    public final LinePinField otpField;

    public final DSMaterialButton verifyButton;

    public final TitleLayout rootLayout;

    public final DSMaterialButton resendButton;

    public FragmentOtpBinding(final TitleLayout titleBar, final ErrorBox errorBox,
            final DSTextView messageText, final DSTextView phoneText, final DSTextView timerText,
            final LinePinField otpField, final DSMaterialButton verifyButton,
            final TitleLayout rootLayout, final DSMaterialButton resendButton) {
        this.titleBar = titleBar;
        this.errorBox = errorBox;
        this.messageText = messageText;
        this.phoneText = phoneText;
        this.timerText = timerText;
        this.otpField = otpField;
        this.verifyButton = verifyButton;
        this.rootLayout = rootLayout;
        this.resendButton = resendButton;
    }

    @Override
    public final View getRoot() {
        // titleBar is the root passed to bind, so the returned view is the top of the inflated
        // tree.
        return titleBar;
    }

    public static FragmentOtpBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOtpBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_otp, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException;
        // the root is added before bind can throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOtpBinding bind(final View rootView) {
        // The error box here uses the ID otp_error_box, not error_box, so a layout providing only
        // error_box fails at this first lookup.
        int id = R.id.otp_error_box;
        final ErrorBox errorBox = ViewFinder.findViewById(R.id.otp_error_box, rootView);
        if (errorBox != null) {
            id = R.id.message_text;
            final DSTextView messageText = ViewFinder.findViewById(R.id.message_text, rootView);
            if (messageText != null) {
                id = R.id.phone_text;
                final DSTextView phoneText = ViewFinder.findViewById(R.id.phone_text, rootView);
                if (phoneText != null) {
                    id = R.id.timer_text;
                    final DSTextView timerText = ViewFinder.findViewById(R.id.timer_text, rootView);
                    if (timerText != null) {
                        id = R.id.otp_field;
                        final LinePinField otpField = ViewFinder.findViewById(R.id.otp_field,
                                rootView);
                        if (otpField != null) {
                            id = R.id.verify_button;
                            final DSMaterialButton verifyButton = ViewFinder.findViewById(
                                    R.id.verify_button, rootView);
                            if (verifyButton != null) {
                                // Casting the root: a root that is not a TitleLayout throws
                                // ClassCastException here, after the first six lookups succeed and
                                // before resend_button is looked up.
                                final TitleLayout rootLayout = (TitleLayout) rootView;
                                id = R.id.resend_button;
                                final DSMaterialButton resendButton = ViewFinder.findViewById(
                                        R.id.resend_button, rootView);
                                if (resendButton != null) {
                                    // rootView is cast again for titleBar, so titleBar and
                                    // rootLayout are one object.
                                    return new FragmentOtpBinding((TitleLayout) rootView, errorBox,
                                            messageText, phoneText, timerText, otpField,
                                            verifyButton, rootLayout, resendButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after some lookup returned null; getResourceName gives the full
        // package:type/entry name, so with otp_field missing, for example, the message names
        // otp_field.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
