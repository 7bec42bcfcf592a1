package com.weldavik.app.databinding;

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

/**
 * Binding that keeps only the root and three buttons. Four other children must exist but are only
 * checked for presence.
 */
public final class DialogParkingUseCouponBinding implements ViewBinding {
    public final MaterialButton addGuestButton;
    public final MaterialButton addPlateNumberButton;
    public final MaterialButton addVehicleDetailsButton;
    public final ConstraintLayout rootLayout;

    /**
     * All three buttons share one type, so argument order alone decides which field gets which
     * view. bind passes them in lookup order.
     */
    public DialogParkingUseCouponBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3) {
        this.rootLayout = constraintLayout;
        this.addGuestButton = materialButton;
        this.addPlateNumberButton = materialButton2;
        this.addVehicleDetailsButton = materialButton3;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static DialogParkingUseCouponBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogParkingUseCouponBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false. A true attachToParent adds the view afterwards and then
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131624047, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogParkingUseCouponBinding bind(View view) {
        // i tracks the ID being looked up, so the exception names the first missing view. The
        // first two lookups are presence-only.
        int i = 2131427622;
        if (((AppCompatImageView) ViewFinder.findView(2131427622, view)) != null) {
            i = 2131427652;
            if (((MaterialTextView) ViewFinder.findView(2131427652, view)) != null) {
                i = 2131427693;
                MaterialButton materialButton = (MaterialButton) ViewFinder.findView(2131427693, view);
                if (materialButton != null) {
                    i = 2131427699;
                    MaterialButton materialButton2 = (MaterialButton) ViewFinder.findView(2131427699, view);
                    if (materialButton2 != null) {
                        i = 2131427703;
                        MaterialButton materialButton3 = (MaterialButton) ViewFinder.findView(2131427703, view);
                        if (materialButton3 != null) {
                            i = 2131428066;
                            if (((MaterialTextView) ViewFinder.findView(2131428066, view)) != null) {
                                i = 2131428163;
                                if (((MaterialCardView) ViewFinder.findView(2131428163, view)) != null) {
                                    // The root is cast only after all seven lookups succeed.
                                    return new DialogParkingUseCouponBinding((ConstraintLayout) view, materialButton, materialButton2, materialButton3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
