/*
 * Binds the dialog_redeem layout, keeping its cancel and confirm buttons, three text views and a
 * flexbox so callers can set text and click handlers directly. Both inflate overloads funnel into
 * bind, which walks nine child IDs in a fixed order, records the one it is checking, and throws a
 * NullPointerException naming the first one missing. Three of those views are required but not
 * stored. The root must be a ConstraintLayout, because it is cast to one when the binding is
 * built.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.R;

import androidx.viewbinding.ViewBinding;

public final class DialogRedeemBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it comes from the view handed to bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    @NonNull
    public final MaterialTextView message;

    @NonNull
    public final MaterialTextView points;

    /**
     * Arguments arrive in a different order than the fields are declared, with message second and
     * title last. bind passes them in exactly this order, so a change here must be mirrored there.
     */
    public DialogRedeemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView message,
                               @NonNull MaterialButton cancelButton, @NonNull FlexboxLayout flexboxLayout,
                               @NonNull MaterialTextView points, @NonNull MaterialButton confirmButton,
                               @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.title = title;
        this.flexboxLayout = flexboxLayout;
        this.message = message;
        this.points = points;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // With false, the parent only supplies layout params; attaching happens below so that both
        // paths inflate alike.
        View root = inflater.inflate(R.layout.dialog_redeem, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRedeemBinding bind(@NonNull View rootView) {
        // id always holds the ID of the next lookup. For example, if redeem_image and title_text
        // are found but message_text is not, id is R.id.message_text when the nesting unwinds, and
        // the thrown message names it.
        int id = R.id.redeem_image;
        // redeem_image, message_text and qr_card are only checked for presence. No field keeps
        // them, but their absence still makes bind throw.
        if ((AppCompatImageView) ViewFinder.findChildView(R.id.redeem_image, rootView) != null) {
            id = R.id.title_text;
            MaterialTextView message = (MaterialTextView) ViewFinder.findChildView(R.id.title_text, rootView);
            if (message != null) {
                id = R.id.message_text;
                if ((MaterialTextView) ViewFinder.findChildView(R.id.message_text, rootView) != null) {
                    id = R.id.qr_card;
                    if ((MaterialCardView) ViewFinder.findChildView(R.id.qr_card, rootView) != null) {
                        id = R.id.cancel_button;
                        MaterialButton cancelButton = (MaterialButton) ViewFinder.findChildView(R.id.cancel_button, rootView);
                        if (cancelButton != null) {
                            id = R.id.flexbox_layout;
                            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewFinder.findChildView(R.id.flexbox_layout,
                                    rootView);
                            if (flexboxLayout != null) {
                                id = R.id.points;
                                MaterialTextView points = (MaterialTextView) ViewFinder.findChildView(R.id.points,
                                        rootView);
                                if (points != null) {
                                    id = R.id.confirm_button;
                                    MaterialButton confirmButton = (MaterialButton) ViewFinder.findChildView(
                                            R.id.confirm_button, rootView);
                                    if (confirmButton != null) {
                                        id = R.id.redeem_title;
                                        MaterialTextView title = (MaterialTextView) ViewFinder.findChildView(
                                                R.id.redeem_title, rootView);
                                        if (title != null) {
                                            // Reached only when all nine lookups returned views;
                                            // the ConstraintLayout cast of the root can still
                                            // throw ClassCastException.
                                            return new DialogRedeemBinding(
                                                    (ConstraintLayout) rootView,
                                                    message,
                                                    cancelButton,
                                                    flexboxLayout,
                                                    points,
                                                    confirmButton,
                                                    title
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
        // Only reached when a lookup came back null; the resource name of the last recorded id
        // goes into the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
