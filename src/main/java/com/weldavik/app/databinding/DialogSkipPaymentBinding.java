/*
 * Binds the dialog_skip_payment layout but exposes only its continue and skip buttons besides the
 * root. bind still requires eleven children, checked in this order: the two buttons, a Flow
 * helper, six image views, a card and a PlaceholderView. The first absent one ends the walk, and
 * its ID is named in the thrown NullPointerException. The inflate overloads build the view tree
 * and pass it to bind, and getRoot returns the ConstraintLayout root.
 */
package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.weldavik.app.R;
import com.weldavik.app.widget.PlaceholderView;

import androidx.viewbinding.ViewBinding;

public final class DialogSkipPaymentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialButton skipButton;

    /**
     * Only the root and the two buttons are stored. The other views that bind checks stay
     * reachable only through the root.
     */
    public DialogSkipPaymentBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull MaterialButton continueButton, @NonNull MaterialButton skipButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.skipButton = skipButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSkipPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSkipPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // false keeps inflation from attaching; the parent only lends layout params, and attaching
        // is done explicitly below.
        View root = inflater.inflate(R.layout.dialog_skip_payment, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSkipPaymentBinding bind(@NonNull View rootView) {
        // Each step first records the ID it is about to test. For example, if both buttons and the
        // Flow are found but fragment_wallet_empty_image_view1 is missing, id is that ID when
        // control falls through to the throw.
        int id = R.id.skip_payment_continue_button;
        MaterialButton continueButton = (MaterialButton) ViewFinder.findChildView(
                R.id.skip_payment_continue_button, rootView);
        if (continueButton != null) {
            id = R.id.skip_payment_skip_button;
            MaterialButton skipButton = (MaterialButton) ViewFinder.findChildView(R.id.skip_payment_skip_button,
                    rootView);
            if (skipButton != null) {
                id = R.id.fragment_wallet_empty_flow;
                // From here on, each view is only tested for presence and its reference is
                // dropped. Removing any of these views from the layout still makes bind throw.
                if ((Flow) ViewFinder.findChildView(R.id.fragment_wallet_empty_flow, rootView) != null) {
                    id = R.id.fragment_wallet_empty_image_view;
                    if ((ImageView) ViewFinder.findChildView(R.id.fragment_wallet_empty_image_view, rootView) != null) {
                        id = R.id.fragment_wallet_empty_image_view1;
                        if ((ImageView) ViewFinder.findChildView(R.id.fragment_wallet_empty_image_view1, rootView) != null) {
                            id = R.id.fragment_wallet_empty_image_view2;
                            if ((ImageView) ViewFinder.findChildView(R.id.fragment_wallet_empty_image_view2, rootView) != null) {
                                id = R.id.fragment_wallet_empty_image_view3;
                                if ((ImageView) ViewFinder.findChildView(R.id.fragment_wallet_empty_image_view3, rootView) != null) {
                                    id = R.id.fragment_wallet_empty_image_view4;
                                    if ((ImageView) ViewFinder.findChildView(R.id.fragment_wallet_empty_image_view4, rootView) != null) {
                                        id = R.id.fragment_wallet_empty_image_view5;
                                        if ((ImageView) ViewFinder.findChildView(R.id.fragment_wallet_empty_image_view5, rootView) != null) {
                                            id = R.id.card_view;
                                            if ((MaterialCardView) ViewFinder.findChildView(R.id.card_view, rootView)
                                                    != null) {
                                                id = R.id.fragment_wallet_empty_placeholder_view;
                                                if ((PlaceholderView) ViewFinder.findChildView(R.id.fragment_wallet_empty_placeholder_view, rootView)
                                                        != null) {
                                                    // Reached only after all eleven lookups succeed; the
                                                    // cast throws ClassCastException if the root is not
                                                    // a ConstraintLayout.
                                                    return new DialogSkipPaymentBinding((ConstraintLayout) rootView,
                                                            continueButton,
                                                            skipButton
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
            }
        }
        // Reached only after a null lookup; getResourceName turns the recorded id into a readable
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
