/*
 * Binds the dialog_parking_use_coupon layout. bind requires seven children in order: an image, a
 * title, three buttons, a message text and a card. It keeps only the three buttons plus the root
 * ConstraintLayout; the rest are checked for presence, so a layout lacking them fails fast. Any
 * null lookup throws with the id being tried.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogParkingUseCouponBinding implements ViewBinding {
    /**
     * Holds the button found under R.id.button_no.
     */
    public final MaterialButton addGuestButton;
    /**
     * Holds R.id.button_rewards; addVehicleDetailsButton holds R.id.button_view_coupons.
     */
    public final MaterialButton addPlateNumberButton;
    public final MaterialButton addVehicleDetailsButton;
    public final ConstraintLayout rootLayout;

    public DialogParkingUseCouponBinding(ConstraintLayout rootLayout, MaterialButton addGuestButton, MaterialButton addPlateNumberButton, MaterialButton addVehicleDetailsButton) {
        this.rootLayout = rootLayout;
        this.addGuestButton = addGuestButton;
        this.addPlateNumberButton = addPlateNumberButton;
        this.addVehicleDetailsButton = addVehicleDetailsButton;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static DialogParkingUseCouponBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogParkingUseCouponBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned for bind; viewGroup must be
        // non-null when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.dialog_parking_use_coupon, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DialogParkingUseCouponBinding bind(View view) {
        int i = R.id.redeem_image;
        // The image is only checked; its reference is discarded after the null test.
        if (((AppCompatImageView) ViewFinder.findView(R.id.redeem_image, view)) != null) {
            i = R.id.title_text;
            if (((MaterialTextView) ViewFinder.findView(R.id.title_text, view)) != null) {
                i = R.id.button_no;
                MaterialButton addGuestButton = (MaterialButton) ViewFinder.findView(R.id.button_no, view);
                if (addGuestButton != null) {
                    i = R.id.button_rewards;
                    MaterialButton addPlateNumberButton = (MaterialButton) ViewFinder.findView(R.id.button_rewards, view);
                    if (addPlateNumberButton != null) {
                        i = R.id.button_view_coupons;
                        MaterialButton addVehicleDetailsButton = (MaterialButton) ViewFinder.findView(R.id.button_view_coupons, view);
                        if (addVehicleDetailsButton != null) {
                            i = R.id.message_text;
                            // Both this text and the card below are required though not stored, so
                            // a missing card_view still fails the bind after all three buttons
                            // were found.
                            if (((MaterialTextView) ViewFinder.findView(R.id.message_text, view)) != null) {
                                i = R.id.card_view;
                                if (((MaterialCardView) ViewFinder.findView(R.id.card_view, view)) != null) {
                                    // The root is cast only at this point, after every lookup
                                    // passed.
                                    return new DialogParkingUseCouponBinding((ConstraintLayout) view, addGuestButton, addPlateNumberButton, addVehicleDetailsButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // e.g. if button_rewards is missing, the image, title and button_no were found and i holds
        // R.id.button_rewards.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
