/*
 * Wraps the views of the dialog_qr_code layout in one object, so callers reach its title, message,
 * QR image, switch, action button and inner layout through typed final fields instead of repeated
 * lookups. Callers either go through an inflate overload, which inflates the layout and then calls
 * bind, or pass an already inflated root straight to bind. bind looks up each required child in a
 * fixed nested order and throws as soon as one is absent, so a binding object only exists once
 * every looked-up view was found. getRoot hands back the root given to bind, which must be a
 * ConstraintLayout.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormera.ui_utils.widget.DSTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class DialogQrCodeBinding implements ViewBinding {
    /**
     * Root of the layout; bind fills it by casting the view it receives, and getRoot returns it as
     * a plain View.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView qrCodeImage;

    @NonNull
    public final DSTextView titleText;

    @NonNull
    public final SwitchMaterial toggleSwitch;

    @NonNull
    public final DSTextView messageText;

    /**
     * Parameters come in a different order than the fields are declared: titleText is second and
     * contentLayout is last. Arguments must therefore match by position, as bind does, and not by
     * the field list.
     */
    public DialogQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull DSTextView titleText,
                               @NonNull MaterialButton actionButton, @NonNull DSTextView messageText,
                               @NonNull ImageView qrCodeImage, @NonNull SwitchMaterial toggleSwitch,
                               @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.qrCodeImage = qrCodeImage;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing false means the parent, when there is one, only supplies layout params for the
        // root. Attaching is done by hand below, so both cases inflate the same way before bind
        // runs.
        View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQrCodeBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the ID about to be tested, so a null result leaves it
        // naming that view as the nesting unwinds. For example, if title_text and action_button
        // are found but message_text is not, id ends as R.id.message_text and the exception names
        // it.
        int id = R.id.title_text;
        DSTextView titleText = (DSTextView) ViewFinder.findChildView(R.id.title_text, rootView);
        if (titleText != null) {
            id = R.id.action_button;
            MaterialButton actionButton = (MaterialButton) ViewFinder.findChildView(R.id.action_button, rootView);
            if (actionButton != null) {
                id = R.id.message_text;
                DSTextView messageText = (DSTextView) ViewFinder.findChildView(R.id.message_text, rootView);
                if (messageText != null) {
                    id = R.id.qr_card;
                    // qr_card, qr_space and warning_text are only tested for presence and the
                    // binding keeps no field for them. bind still fails when any of them is
                    // missing.
                    if ((MaterialCardView) ViewFinder.findChildView(R.id.qr_card, rootView) != null) {
                        id = R.id.qr_code_image;
                        ImageView qrCodeImage = (ImageView) ViewFinder.findChildView(R.id.qr_code_image, rootView);
                        if (qrCodeImage != null) {
                            id = R.id.qr_space;
                            if ((Space) ViewFinder.findChildView(R.id.qr_space, rootView) != null) {
                                id = R.id.toggle_switch;
                                SwitchMaterial toggleSwitch = (SwitchMaterial) ViewFinder.findChildView(R.id.toggle_switch,
                                        rootView);
                                if (toggleSwitch != null) {
                                    id = R.id.content_layout;
                                    ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildView(
                                            R.id.content_layout, rootView);
                                    if (contentLayout != null) {
                                        id = R.id.warning_text;
                                        if ((DSTextView) ViewFinder.findChildView(R.id.warning_text, rootView) != null) {
                                            // Reached only after all nine lookups succeed; the
                                            // cast of the root can still throw ClassCastException
                                            // if the layout's root is not a ConstraintLayout.
                                            return new DialogQrCodeBinding(
                                                    (ConstraintLayout) rootView,
                                                    titleText,
                                                    actionButton,
                                                    messageText,
                                                    qrCodeImage,
                                                    toggleSwitch,
                                                    contentLayout
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last recorded ID
        // into its resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
