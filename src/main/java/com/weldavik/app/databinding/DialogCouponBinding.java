package com.weldavik.app.databinding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * bind requires fourteen child views but keeps only seven of them plus the root. The rest are only
 * checked for presence, so removing them from the layout still breaks binding.
 */
public final class DialogCouponBinding implements ViewBinding {
    public final MaterialButton btnApply;
    public final ImageView closeIcon;
    public final MaterialTextView disView;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView useDateItem;
    public final MaterialTextView useDateView;

    public DialogCouponBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialTextView materialTextView, ImageView imageView, ProgressBar progressBar2, ImageView imageView2, MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        this.rootLayout = constraintLayout;
        this.btnApply = materialButton;
        // useDateItem is the second MaterialTextView looked up. The earlier MaterialTextView is
        // only presence-checked, and the field names do not follow lookup order.
        this.useDateItem = materialTextView;
        this.iconView = imageView;
        this.progressBar = progressBar2;
        this.closeIcon = imageView2;
        this.useDateView = materialTextView2;
        this.disView = materialTextView3;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static DialogCouponBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogCouponBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false. A true attachToParent adds the view afterwards and then
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131624045, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogCouponBinding bind(View view) {
        // i tracks the ID being looked up, so the exception names the first missing view.
        int i = 2131427637;
        if (((Barrier) ViewFinder.findView(2131427637, view)) != null) {
            i = 2131427752;
            MaterialButton materialButton = (MaterialButton) ViewFinder.findView(2131427752, view);
            if (materialButton != null) {
                i = 2131427864;
                if (((MaterialTextView) ViewFinder.findView(2131427864, view)) != null) {
                    i = 2131427880;
                    // These two lookups have no cast, so any view type with the ID passes and only
                    // presence matters.
                    if (ViewFinder.findView(2131427880, view) != null) {
                        i = 2131427881;
                        if (ViewFinder.findView(2131427881, view) != null) {
                            i = 2131428048;
                            if (((Guideline) ViewFinder.findView(2131428048, view)) != null) {
                                i = 2131428052;
                                if (((Guideline) ViewFinder.findView(2131428052, view)) != null) {
                                    i = 2131428066;
                                    MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findView(2131428066, view);
                                    if (materialTextView != null) {
                                        i = 2131428095;
                                        ImageView imageView = (ImageView) ViewFinder.findView(2131428095, view);
                                        if (imageView != null) {
                                            i = 2131428160;
                                            // This is a presence-only check. The same ID is a
                                            // MaterialCardView in DialogFloorPlanBinding, so the
                                            // expected type depends on the layout.
                                            if (((ConstraintLayout) ViewFinder.findView(2131428160, view)) != null) {
                                                i = 2131428215;
                                                ProgressBar progressBar2 = (ProgressBar) ViewFinder.findView(2131428215, view);
                                                if (progressBar2 != null) {
                                                    i = 2131428636;
                                                    ImageView imageView2 = (ImageView) ViewFinder.findView(2131428636, view);
                                                    if (imageView2 != null) {
                                                        i = 2131428641;
                                                        MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.findView(2131428641, view);
                                                        if (materialTextView2 != null) {
                                                            // The root is cast only after twelve lookups
                                                            // succeed. A root that is not a ConstraintLayout
                                                            // throws ClassCastException at this point.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                            i = 2131428998;
                                                            MaterialTextView materialTextView3 = (MaterialTextView) ViewFinder.findView(2131428998, view);
                                                            if (materialTextView3 != null) {
                                                                return new DialogCouponBinding(constraintLayout, materialButton, materialTextView, imageView, progressBar2, imageView2, materialTextView2, materialTextView3);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
