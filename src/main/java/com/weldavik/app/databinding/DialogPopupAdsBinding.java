package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that keeps the root, a button and an image. bind throws instead of returning a partial
 * binding.
 */
public final class DialogPopupAdsBinding implements ViewBinding {
    public final MaterialButton actionButton;
    public final ImageView imageBanner;
    public final ConstraintLayout rootLayout;

    public DialogPopupAdsBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, ImageView imageView) {
        this.rootLayout = constraintLayout;
        this.actionButton = materialButton;
        this.imageBanner = imageView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static DialogPopupAdsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogPopupAdsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false. A true attachToParent adds the view afterwards and then
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131624049, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogPopupAdsBinding bind(View view) {
        // i tracks the ID being looked up, so the exception names the first missing view.
        int i = 2131427752;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findView(2131427752, view);
        if (materialButton != null) {
            i = 2131428095;
            ImageView imageView = (ImageView) ViewFinder.findView(2131428095, view);
            if (imageView != null) {
                i = 2131428160;
                // The card must exist but is not kept. The same ID is a ConstraintLayout in
                // DialogCouponBinding.
                if (((MaterialCardView) ViewFinder.findView(2131428160, view)) != null) {
                    return new DialogPopupAdsBinding((ConstraintLayout) view, materialButton, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
