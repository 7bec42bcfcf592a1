/*
 * Binds the dialog_popup_ads layout: bind requires an action button, an image and a qr_card
 * MaterialCardView. It stores the first two with the root ConstraintLayout and throws naming the
 * first missing id.
 */
package com.weldavik.app.databinding;

import com.weldavik.app.R;
import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class DialogPopupAdsBinding implements ViewBinding {
    public final MaterialButton actionButton;
    /**
     * Holds the ImageView found under R.id.item_payment_item_payment_icon.
     */
    public final ImageView imageBanner;
    public final ConstraintLayout rootLayout;

    public DialogPopupAdsBinding(ConstraintLayout rootLayout, MaterialButton actionButton, ImageView imageBanner) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.imageBanner = imageBanner;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static DialogPopupAdsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogPopupAdsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false, so the layout root is returned; a null viewGroup is allowed
        // only when attachToParent is false.
        View root = layoutInflater.inflate(R.layout.dialog_popup_ads, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DialogPopupAdsBinding bind(View view) {
        int i = R.id.action_button;
        MaterialButton actionButton = (MaterialButton) ViewFinder.findView(R.id.action_button, view);
        if (actionButton != null) {
            i = R.id.item_payment_item_payment_icon;
            ImageView imageBanner = (ImageView) ViewFinder.findView(R.id.item_payment_item_payment_icon, view);
            if (imageBanner != null) {
                i = R.id.qr_card;
                // qr_card must exist and be a MaterialCardView, but no field keeps it.
                if (((MaterialCardView) ViewFinder.findView(R.id.qr_card, view)) != null) {
                    // The root is cast to ConstraintLayout only after all three lookups succeed.
                    return new DialogPopupAdsBinding((ConstraintLayout) view, actionButton, imageBanner);
                }
            }
        }
        // i holds R.id.qr_card here when only the card is missing, since both earlier lookups
        // passed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
