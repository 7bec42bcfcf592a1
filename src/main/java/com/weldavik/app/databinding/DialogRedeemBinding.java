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

/**
 * Holds the views of the dialog_redeem layout. An image view, a second text view and a card are
 * also required by bind but are not kept as fields.
 */
public final class DialogRedeemBinding implements ViewBinding {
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
     * Parameter order is message, cancel, flexbox, points, confirm, title. This differs from the
     * field order, so positional callers must follow it.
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated without attaching so the root is attached at most once, below. A true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_redeem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRedeemBinding bind(@NonNull View rootView) {
        // id tracks the view being checked, so the exception names the first missing one in the
        // order below.
        int id = 2131427622;
        // The image view is checked first, so if it is missing, it is reported before any other.
        if ((AppCompatImageView) ViewFinder.findChildView(2131427622, rootView) != null) {
            id = 2131427652;
            MaterialTextView message = (MaterialTextView) ViewFinder.findChildView(2131427652, rootView);
            if (message != null) {
                id = 2131428066;
                // This text view must exist but is not stored.
                if ((MaterialTextView) ViewFinder.findChildView(2131428066, rootView) != null) {
                    id = 2131428160;
                    if ((MaterialCardView) ViewFinder.findChildView(2131428160, rootView) != null) {
                        id = 2131428469;
                        MaterialButton cancelButton = (MaterialButton) ViewFinder.findChildView(2131428469, rootView);
                        if (cancelButton != null) {
                            id = 2131428509;
                            FlexboxLayout flexboxLayout = (FlexboxLayout) ViewFinder.findChildView(2131428509,
                                    rootView);
                            if (flexboxLayout != null) {
                                id = 2131428584;
                                MaterialTextView points = (MaterialTextView) ViewFinder.findChildView(2131428584,
                                        rootView);
                                if (points != null) {
                                    id = 2131428597;
                                    MaterialButton confirmButton = (MaterialButton) ViewFinder.findChildView(
                                            2131428597, rootView);
                                    if (confirmButton != null) {
                                        id = 2131428609;
                                        MaterialTextView title = (MaterialTextView) ViewFinder.findChildView(
                                                2131428609, rootView);
                                        if (title != null) {
                                            // The root must be a ConstraintLayout. Otherwise this
                                            // cast throws ClassCastException after all lookups
                                            // have passed.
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
        // Reached only when a lookup returned null. id is then the id of that lookup.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
